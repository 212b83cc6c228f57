/*
 * Wallet view contract that adds nothing beyond BaseView's getContext.
 */
package cn.lannenia.wlgame.module.wallet.view;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.view.BaseView;

public interface WalletBaseView extends BaseView {

    @Override
    Context getContext();
}
