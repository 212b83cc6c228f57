/*
 * Starts saving the pressed image when the question is confirmed, then closes the question.
 */
package cn.lannenia.wlgame.component.base.uitls;

import android.content.DialogInterface;

/**
 * The save-image question's confirm button: saves the image.
 */
class SaveImageClickListener implements DialogInterface.OnClickListener {
    final EtX5WebView webView;
    final String imageUrl;

    SaveImageClickListener(EtX5WebView webView, String imageUrl) {
        this.webView = webView;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The URL is handed to the web view's save call first; the dialog closes after that call
        // returns.
        webView.saveImageAsync(imageUrl);
        dialog.dismiss();
    }
}
