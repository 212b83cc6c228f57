/*
 * Connects a MyJzvdStd player's state callbacks to an AdDataWrapper. Start reports with the
 * holder's item view. Each progress callback reports the current time and the wrapper's video
 * duration divided by 1000. A reset request resets the player.
 */
package cn.lannenia.wlgame.module.main.adapter;

import cn.lannenia.wlgame.sdk.ad.data.AdDataWrapper;
import cn.lannenia.wlgame.other.widget.MyJzvdStd;

import com.chad.library.adapter.base.BaseViewHolder;

class VideoPlaybackListener implements MyJzvdStd.VideoStateCallback {
    final HomepageAdapter adapter;
    final MyJzvdStd player;
    final AdDataWrapper statsTracker;
    final BaseViewHolder holder;

    VideoPlaybackListener(HomepageAdapter adapter, MyJzvdStd player, AdDataWrapper statsTracker, BaseViewHolder holder) {
        this.adapter = adapter;
        this.player = player;
        this.statsTracker = statsTracker;
        this.holder = holder;
    }

    @Override
    public void onPlayProgress() {
        // The duration comes from the wrapper, not the player, so it is reported even if the
        // player holds no duration yet.
        statsTracker.reportVideoProgress(System.currentTimeMillis(), statsTracker.getVideoDuration() / 1000);
    }

    @Override
    public void resetVideo() {
        player.resetPlayer();
    }

    @Override
    public void onStart() {
        statsTracker.reportVideoStart(holder.itemView);
    }
}
