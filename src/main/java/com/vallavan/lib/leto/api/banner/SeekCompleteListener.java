/*
 * Restarts playback after the seek that handler message 10082 issues during resumePlayback. It
 * does so only when the view is marked paused. It recomputes the time left from where the player
 * actually landed, restarts the countdown, and schedules a new PlaybackTask timer in place of the
 * one pausePlayback cancelled.
 */
package com.vallavan.lib.leto.api.banner;

import android.media.MediaPlayer;

import com.vallavan.lib.leto.trace.LetoTrace;

import java.util.Timer;

class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    final PreparedListener listener;

    SeekCompleteListener(PreparedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        // A seek with paused false, such as the replay-from-zero case in message 10082, is ignored
        // here.
        if (listener.adView.paused) {
            int position = mediaPlayer.getCurrentPosition();
            LetoTrace.d("videoView", "getCurrentPosition = " + position);
            listener.adView.videoView.start();
            listener.adView.playing = true;
            listener.adView.paused = false;
            // For example, a 30000 ms video that lands at 18000 ms leaves 12000 ms, so the
            // countdown shows "12s".
            listener.adView.remainingTime = listener.adView.videoDuration - position;
            listener.adView.startCountDown(listener.adView.remainingTime);
            // Landing at 0 is a replay, so the 0 checkpoint is sent again if it has not been
            // marked yet.
            if (position == 0) {
                listener.adView.reportPlayPercentage(0.0);
            }
            listener.adView.videoView.setBackground(null);
            listener.adView.progressTimer = new Timer();
            listener.adView.progressTimer.schedule(new PlaybackTask(this), 0, 1000);
        }
    }
}
