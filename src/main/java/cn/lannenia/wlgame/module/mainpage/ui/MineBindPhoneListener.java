package cn.lannenia.wlgame.module.mainpage.ui;

import android.content.Intent;

import cn.lannenia.wlgame.common.dialog.BindPhoneDialog;
import cn.lannenia.wlgame.module.withdraw.ui.WithDrawActivity;

/**
 * The "mine" page's bind-phone dialog: once the phone is bound the withdraw screen opens, with
 * request code 2 so its OK result reloads the page.
 */
class MineBindPhoneListener implements BindPhoneDialog.OnBindListener {
    private final MainMineFragment fragment;

    MineBindPhoneListener(MainMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindSuccess() {
        if (fragment.isAdded()) {
            fragment.startActivityForResult(new Intent(fragment.getActivity(), WithDrawActivity.class), 2);
        }
    }
}
