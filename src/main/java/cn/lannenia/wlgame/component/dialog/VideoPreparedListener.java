package cn.lannenia.wlgame.component.dialog;

import cn.lannenia.wlgame.sdk.ad.data.AdDataWrapper;

import video.movieous.droid.player.listener.OnPreparedListener;

/**
 * Reports the start (and so the exposure) of the kuaima video shown in RewardDialog.showVideo.
 */
class VideoPreparedListener implements OnPreparedListener {
    final RewardDialog owner;
    final AdDataWrapper videoData;

    VideoPreparedListener(RewardDialog owner, AdDataWrapper videoData) {
        this.owner = owner;
        this.videoData = videoData;
    }

    @Override
    public void onPrepared() {
        videoData.reportVideoStart(owner.videoFrame);
    }
}
