/*
 * Closes the save-image question without saving anything; dismissing the dialog is the only effect
 * of a tap on cancel.
 */
package cn.lannenia.wlgame.component.base.uitls;

import android.content.DialogInterface;

/**
 * The save-image question's cancel button.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    final EtX5WebView webView;

    CancelClickListener(EtX5WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
