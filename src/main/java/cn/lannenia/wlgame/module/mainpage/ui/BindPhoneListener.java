package cn.lannenia.wlgame.module.mainpage.ui;

import android.content.Intent;

import cn.lannenia.wlgame.common.dialog.BindPhoneDialog;
import cn.lannenia.wlgame.module.withdraw.ui.WithDrawActivity;

/**
 * The task page's bind-phone dialog: once the phone is bound the withdraw screen opens, with
 * request code 2 so its OK result reloads the page.
 */
class BindPhoneListener implements BindPhoneDialog.BindPhoneListener {
    private final MainTaskFragment fragment;

    BindPhoneListener(MainTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onBind() {
        if (fragment.isAdded()) {
            fragment.startActivityForResult(new Intent(fragment.getActivity(), WithDrawActivity.class), 2);
        }
    }
}
