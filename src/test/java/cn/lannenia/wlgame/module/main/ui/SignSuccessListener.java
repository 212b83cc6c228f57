package cn.lannenia.wlgame.module.main.ui;

import cn.lannenia.wlgame.component.dialog.SignSuccessDialog;

/** Closing the sign-in reward dialog reloads the task tab (gold, sign-in days, tasks). */
class SignSuccessListener implements SignSuccessDialog.SignDialogListener {
    final MainTaskFragment fragment;

    SignSuccessListener(MainTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose() {
        if (fragment.isAdded()) {
            fragment.smartRefresh.autoRefresh();
        }
    }
}
