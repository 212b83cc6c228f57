/*
 * Handles clicks inside the end-button web page opened by EndButtonCallback, reaching the host
 * callback and the VideoAdView through that callback's CompletionListener. A click notifies the
 * host callback again and then either starts the app download or install, or opens
 * alternateClickUrl in an external app.
 */
package com.vallavan.lib.leto.api.banner;

import android.content.Intent;
import android.net.Uri;

import com.vallavan.lib.leto.api.banner.ui.WebAdOpener;

class EndButtonCallbackWithClick implements WebAdOpener.Listener {
    private final EndButtonCallback buttonCallback;

    EndButtonCallbackWithClick(EndButtonCallback buttonCallback) {
        this.buttonCallback = buttonCallback;
    }

    @Override
    public void onClicked() {
        if (buttonCallback.completionListener.listener.callback != null) {
            buttonCallback.completionListener.listener.callback.onClicked();
        }
        if (buttonCallback.completionListener.listener.adView.ad.adActionType == 2) {
            buttonCallback.completionListener.listener.adView.downloadOrInstallApp(buttonCallback.completionListener.listener.context);
        } else {
            // The alternate URL is started only when an activity resolves the VIEW intent.
            Uri uri = Uri.parse(buttonCallback.completionListener.listener.adView.ad.alternateClickUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(buttonCallback.completionListener.listener.context.getPackageManager()) != null) {
                buttonCallback.completionListener.listener.context.startActivity(intent);
            }
        }
    }

    @Override
    public void onClosed() {

    }
}
