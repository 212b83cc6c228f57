/*
 * Called by the player when the video ends; it reports progress for the ad data with the current
 * time and the duration divided by 1000.
 */
package cn.lannenia.wlgame.component.dialog;

import cn.lannenia.wlgame.sdk.ad.data.AdDataWrapper;

import video.movieous.droid.player.listener.OnCompletionListener;

/**
 * Reports a finished play of the kuaima video shown in RewardDialog.showVideo.
 */
class VideoCompletionListener implements OnCompletionListener {
    final RewardDialog owner;
    final AdDataWrapper videoData;

    VideoCompletionListener(RewardDialog owner, AdDataWrapper videoData) {
        this.owner = owner;
        this.videoData = videoData;
    }

    @Override
    public void onCompletion() {
        // For example, a duration of 15000 is passed as 15.
        videoData.reportVideoProgress(System.currentTimeMillis(), videoData.getVideoDuration() / 1000);
    }
}
