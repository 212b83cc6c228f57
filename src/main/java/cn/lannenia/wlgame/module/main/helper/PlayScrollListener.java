/*
 * Auto-plays embedded video players in a RecyclerView. onScrolled records how many positions are
 * visible. When scrolling goes idle, autoPlay checks that many children for a videoView that is
 * fully on screen and presses its start button if the player is idle or in error. It then calls
 * ListAdapterUtils.updateVisibleItems.
 */
package cn.lannenia.wlgame.module.main.helper;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.other.widget.MyJzvdStd;
import cn.lannenia.wlgame.utils.ListAdapterUtils;

/**
 * 列表滑动监听器
 */
public class PlayScrollListener extends RecyclerView.OnScrollListener {

    private int firstVisible = 0;
    private int lastVisible = 0;
    /**
     * Holds last minus first, so it is one less than the number of visible items. It stays 0 until
     * the first onScrolled.
     */
    private int visibleCount = 0;

    public void autoPlay(RecyclerView recyclerView, VideoTagEnum vte) {
        // The inclusive bound covers visibleCount + 1 children. For example, positions 4 to 6 give
        // 2, so children 0 to 2 are checked.
        for (int i = 0; i <= visibleCount; i++) {
            if (recyclerView != null
                    && recyclerView.getChildAt(i) != null
                    && recyclerView.getChildAt(i).findViewById(R.id.videoView) != null) {
                MyJzvdStd jz = recyclerView.getChildAt(i).findViewById(R.id.videoView);
                Rect rect = new Rect();
                jz.getLocalVisibleRect(rect);
                int videoHeight = jz.getHeight();
                // A view counts as fully shown only when its local visible rect runs from 0 to its
                // full height. Any clipping skips it.
                if (rect.top == 0 && rect.bottom == videoHeight) { // 视频完全显示的时候

                    // Clicks only in STATE_NORMAL or STATE_ERROR, so a player that is already
                    // running is left alone.
                    if (jz.state == Jzvd.STATE_NORMAL || jz.state == Jzvd.STATE_ERROR) {
                        jz.startButton.performClick();
                    }
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            autoPlay(recyclerView, VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
            // Runs after autoPlay on each idle event.
            ListAdapterUtils.updateVisibleItems(recyclerView,false);
        }
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager mg = recyclerView.getLayoutManager();
        if (mg instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) mg;
            firstVisible = linearManager.findFirstVisibleItemPosition();
            lastVisible = linearManager.findLastVisibleItemPosition();
            // Updated only for LinearLayoutManager. Other managers leave the last values in place.
            visibleCount = lastVisible - firstVisible;
        }
    }

    /**
     * The auto-play tag starts a player only from STATE_NORMAL. The pause tag clicks the start
     * button in any state except STATE_PAUSE.
     */
    private void handleVideoTag(VideoTagEnum vte, MyJzvdStd jz) {
        switch (vte) {
            case TAG_AUTO_PLAY_VIDEO:
                if (jz.state == Jzvd.STATE_NORMAL) {
                    jz.startVideo();
                }
                break;
            case TAG_PAUSE_VIDEO:
                if (jz.state != Jzvd.STATE_PAUSE) {
                    jz.startButton.performClick();
                }
                break;
            default:
                break;
        }
    }

    public enum VideoTagEnum {
        TAG_AUTO_PLAY_VIDEO,  //自动播放视频
        TAG_PAUSE_VIDEO  //暂停播放视频
    }
}
