/*
 * View contract for wallet screens that show an alert message, on top of BaseView's context.
 */
package cn.lannenia.wlgame.module.wallet.view;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.view.BaseView;

public interface WalletAlertView extends BaseView {

    @Override
    Context getContext();

    void showAlert(String message);
}
