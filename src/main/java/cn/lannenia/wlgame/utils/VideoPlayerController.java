package cn.lannenia.wlgame.utils;

import android.view.ViewGroup;

import cn.jzvd.Jzvd;
import cn.lannenia.wlgame.other.widget.MyJzvdStd;

/**
 * Plays one list video at a time: a jiaozi player put into the row's video frame, and stopped
 * (taken out of its frame) when the row scrolls away.
 */
public class VideoPlayerController {
    private MyJzvdStd player;

    public void play(String url, ViewGroup videoFrame, String screenDirection) {
        stop();
        player = new MyJzvdStd(videoFrame.getContext());
        videoFrame.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player.setUp(url, "");
        player.startVideo();
    }

    public void stop() {
        if (player == null) {
            return;
        }
        Jzvd.releaseAllVideos();
        if (player.getParent() instanceof ViewGroup) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
        player = null;
    }
}
