/*
 * Listener for the end-of-video AdActionHandler dialog that CompletionListener shows when no end
 * HTML, URL or image is set. A click first notifies the host callback held by PreparedListener. It
 * then downloads or installs the app, or opens ext.endbuttonurl in a new WebAdOpener whose clicks
 * go to EndButtonCallbackWithClick.
 */
package com.vallavan.lib.leto.api.banner;

import com.vallavan.lib.leto.api.banner.ui.AdActionHandler;
import com.vallavan.lib.leto.api.banner.ui.WebAdOpener;
import com.vallavan.lib.leto.api.constant.Constant;
import com.vallavan.lib.leto.api.mgc.MgcAdUtil;

class EndButtonCallback implements AdActionHandler.Listener {
    final CompletionListener completionListener;

    EndButtonCallback(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void onClicked() {
        if (completionListener.listener.callback != null) {
            completionListener.listener.callback.onClicked();
        }
        // Action type 2 downloads directly. For other types the page opens only while
        // MgcAdUtil.isBlocked() is false.
        if (completionListener.listener.adView.ad.adActionType == 2) {
            completionListener.listener.adView.downloadOrInstallApp(completionListener.listener.context);
        } else if (!MgcAdUtil.isBlocked()) {
            // Any open opener is dismissed first, so only one end page is shown at a time.
            if (completionListener.listener.adView.webAdOpener != null) {
                completionListener.listener.adView.webAdOpener.dismiss();
                completionListener.listener.adView.webAdOpener = null;
            }
            completionListener.listener.adView.webAdOpener = new WebAdOpener();
            completionListener.listener.adView.webAdOpener.show(completionListener.listener.context,
                    completionListener.listener.adView.ad.video.ext.endbuttonurl,
                    Constant.yk_type_url,
                    new EndButtonCallbackWithClick(this));
        }
    }

    @Override
    public void onClosed() {

    }
}
