package cn.lannenia.wlgame.module.withdraw.ui;

import android.app.Activity;

import cn.lannenia.wlgame.component.dialog.WithdrawSuccessDialog;
import cn.lannenia.wlgame.component.dialog.listener.DialogActionListener;

/**
 * The OK of the withdraw-success dialog: closes the dialog and the withdraw screen with RESULT_OK,
 * so the screen that opened it reloads the balance.
 */
public class WithdrawSuccessListener implements DialogActionListener {
    private final WithDrawActivity activity;
    private final WithdrawSuccessDialog dialog;

    public WithdrawSuccessListener(WithDrawActivity activity, WithdrawSuccessDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAction(String value) {
        dialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
