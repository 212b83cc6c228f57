/*
 * Listener for the web page that ActionClickListener opens on the "yike" path. It reaches the ad
 * and the playback state through the ActionClickListener's VideoAdView, and it undoes the pause
 * that the click applied when the page closes.
 */
package com.vallavan.lib.leto.api.banner;

import android.content.Intent;
import android.net.Uri;

import com.vallavan.lib.leto.api.banner.ui.WebAdOpener;

class ActionCallback implements WebAdOpener.Listener {
    private final ActionClickListener clickListener;

    ActionCallback(ActionClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public void onClicked() {
        // Action type 2 goes to VideoAdView.downloadOrInstallApp. Any other type opens
        // alternateClickUrl with a VIEW intent, and only when some activity resolves it, so
        // nothing is started when no app can handle the URI.
        if (clickListener.adView.ad.adActionType == 2) {
            clickListener.adView.downloadOrInstallApp(clickListener.context);

        } else {
            Uri uri = Uri.parse(clickListener.adView.ad.alternateClickUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(clickListener.context.getPackageManager()) != null) {
                clickListener.context.startActivity(intent);

            }
        }


    }

    @Override
    public void onClosed() {
        // paused is set only when the click pauses a playing video. The countdown restarts from
        // the remainingTime that was saved at that moment.
        if (clickListener.adView.paused) {
            if (clickListener.adView.countDownTimer != null) {
                clickListener.adView.countDownTimer.cancel();
            }
            clickListener.adView.startCountDown(clickListener.adView.remainingTime);
            clickListener.adView.videoView.start();
            clickListener.adView.paused = false;
        }
    }
}
