/*
 * Click handler for the video ad's action button, holding the VideoAdView and Context that its
 * callbacks reach back through. On the "yike" platform (unless finalAdFrom is 3) it either
 * downloads the app or opens alternateClickUrl in a WebAdOpener with an ActionCallback. Otherwise
 * it shows an AdActionHandler with an ActionCallbackWithReport. In both web and dialog cases it
 * pauses a playing video and saves the time left so the callbacks can resume it. Every path ends
 * in reportClick, which sends only once.
 */
package com.vallavan.lib.leto.api.banner;

import android.content.Context;
import android.view.View;

import com.vallavan.lib.leto.api.banner.ui.AdActionHandler;
import com.vallavan.lib.leto.api.banner.ui.WebAdOpener;
import com.vallavan.lib.leto.api.constant.Constant;
import com.vallavan.lib.leto.api.mgc.MgcAdUtil;

class ActionClickListener implements View.OnClickListener {
    final VideoAdView adView;
    final Context context;

    ActionClickListener(VideoAdView adView, Context context) {
        this.adView = adView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (adView.adConfig != null && "yike".equalsIgnoreCase(adView.adConfig.getPlatform())
                && adView.ad.finalAdFrom != 3
        ) {
            // The download type skips the web page and returns at once, so the video keeps
            // playing.
            if (adView.ad.adActionType == 2) {
                adView.downloadOrInstallApp(context);
                adView.reportClick();
                return;
            }
            // When MgcAdUtil.isBlocked() is true no page opens and the video is not paused, but
            // the click is still reported.
            if (!MgcAdUtil.isBlocked()) {
                adView.webAdOpener = new WebAdOpener();
                adView.webAdOpener.show(context,
                        adView.ad.alternateClickUrl,
                        Constant.yk_type_url,
                        new ActionCallback(this));
                if (adView.videoView.isPlaying()) {
                    // The time left is worked out from the playback position. For example, a 30000
                    // ms video at 12000 ms leaves 18000 ms, which ActionCallback.onClosed passes
                    // back to startCountDown.
                    adView.remainingTime = adView.videoDuration - adView.videoView.getCurrentPosition();
                    if (adView.countDownTimer != null) {
                        adView.countDownTimer.cancel();
                    }
                    adView.paused = true;
                    adView.videoView.pause();
                }
            }
            adView.reportClick();
        } else {
            // The dialog needs ad.video.ext. Without it nothing is shown, but the video is still
            // paused below.
            if (adView.ad.video.ext != null) {
                new AdActionHandler().show(context, this.adView.ad, new ActionCallbackWithReport(this));
            }
            if (adView.videoView.isPlaying()) {
                adView.remainingTime = adView.videoDuration - adView.videoView.getCurrentPosition();
                if (adView.countDownTimer != null) {
                    adView.countDownTimer.cancel();
                }
                adView.paused = true;
                adView.videoView.pause();
            }
            adView.reportClick();
        }
    }
}
