/*
 * Handles the end-image page that CompletionListener opens on the "yike" platform. A click
 * notifies the host callback, then either downloads or installs the app or opens alternateClickUrl
 * in an external app, and afterwards pauses the VideoView if it is playing. onClosed reads the
 * same VideoView's playing state.
 */
package com.vallavan.lib.leto.api.banner;

import android.content.Intent;
import android.net.Uri;

import com.vallavan.lib.leto.api.banner.ui.WebAdOpener;

class EndImageCallback implements WebAdOpener.Listener {
   private final CompletionListener completionListener;

    EndImageCallback(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void onClicked() {
        if (completionListener.listener.callback != null) {
            completionListener.listener.callback.onClicked();
        }
        if (completionListener.listener.adView.ad.adActionType == 2) {
            completionListener.listener.adView.downloadOrInstallApp(completionListener.listener.context);
        } else {
            Uri uri = Uri.parse(completionListener.listener.adView.ad.alternateClickUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(completionListener.listener.context.getPackageManager()) != null) {
                completionListener.listener.context.startActivity(intent);
            }
        }
        // The pause follows the launch, so playback stops even when no activity could open the
        // URL.
        if (completionListener.listener.adView.videoView.isPlaying()) {
            completionListener.listener.adView.videoView.pause();
        }
    }

    @Override
    public void onClosed() {
        if (!completionListener.listener.adView.videoView.isPlaying()) {
            completionListener.listener.adView.videoView.pause();
        }
    }
}
