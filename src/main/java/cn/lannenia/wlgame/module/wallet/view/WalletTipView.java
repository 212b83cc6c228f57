/*
 * View contract for wallet screens that show a tip message, on top of BaseView's context.
 */
package cn.lannenia.wlgame.module.wallet.view;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.view.BaseView;

public interface WalletTipView extends BaseView {

    @Override
    Context getContext();

    void showTip(String message);
}
