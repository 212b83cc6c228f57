/*
 * Runs when the VideoView's MediaPlayer is prepared, and holds the view, context and host callback
 * that every later playback listener reaches through it. On the first prepare it takes the real
 * duration, reports the loaded trackers and the 0 checkpoint, tells the container, and starts the
 * once-a-second progress timer and the countdown. It then sets the seek and completion listeners,
 * which read this object's fields.
 */
package com.vallavan.lib.leto.api.banner;

import android.content.Context;
import android.media.MediaPlayer;

import com.vallavan.lib.leto.api.banner.ui.AdCallbacks;
import com.vallavan.lib.leto.trace.LetoTrace;

import java.util.Timer;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoAdView adView;
    final Context context;
    final AdCallbacks.Callback callback;

    PreparedListener(
            VideoAdView adView,
            Context context,
            AdCallbacks.Callback callback
    ) {
        this.adView = adView;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        LetoTrace.d("videoView", "onPrepared ############### duration =" + mediaPlayer.getDuration());
        // paused is true when resumePlayback reopens a stopped video. In that case only the
        // listeners below are set, and the restart is left to SeekCompleteListener.
        if (!adView.paused) {
            adView.reportLoaded();
            // The player's duration replaces the value bindView took from the ad data, and the
            // countdown uses it. For example, 30000 ms gives 15000 for halfDuration and a first
            // countdown of "30s".
            adView.videoDuration = mediaPlayer.getDuration();
            adView.remainingTime = adView.videoDuration;
            adView.container.notifyServiceSubscribeHandler("onAppRewardedVideoAdLoad", "{}", 0);
            adView.videoView.setBackground(null);
            adView.halfDuration = mediaPlayer.getDuration() / 2;
            adView.progressTimer = new Timer();
            adView.progressTimer.schedule(new ProgressTask(this), 0, 1000);
            adView.reportPlayPercentage(0.0);
            adView.startCountDown(adView.remainingTime);
        }

        // These are set on every prepare, not only the first, so seeks and completion after a
        // resume are still handled.
        mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(this));
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
    }


}
