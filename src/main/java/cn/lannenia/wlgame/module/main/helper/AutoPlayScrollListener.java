/*
 * Auto-plays the video that is most fully on screen in a LinearLayoutManager list. When scrolling
 * goes idle, computeVisibility scores each visible item from 0 to 100 by how much of its height
 * lies inside the list. It records each item's adapter position in itemPositions. playMostVisible
 * then picks a target, finds that item's videoFrame, and hands the item's WlboxVideoBean to the
 * shared VideoPlayerController. onScrolled stops playback once the playing item leaves the visible
 * range. playingPosition is the state that links these methods.
 */
package cn.lannenia.wlgame.module.main.helper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.module.main.adapter.HomepageAdapter;
import cn.lannenia.wlgame.module.main.bean.HomepageMultiBean;
import cn.lannenia.wlgame.module.main.bean.WlboxVideoBean;
import cn.lannenia.wlgame.utils.LogUtils;
import cn.lannenia.wlgame.utils.ToastUtil2;
import cn.lannenia.wlgame.utils.VideoPlayerController;

/**
 * <pre>
 *      desc   : 滑动监听类
 * </pre>
 */

public class AutoPlayScrollListener extends RecyclerView.OnScrollListener {
    /**
     * -1 means nothing is playing. playMostVisible sets it only after a WlboxVideoBean is
     * confirmed, and onScrolled resets it when the item scrolls away.
     */
    private int playingPosition = -1; // Current playing position
    private HomepageAdapter adapter;
    /**
     * A single controller instance is reused for every item in the list.
     */
    private VideoPlayerController videoPlayer = new VideoPlayerController();
    /**
     * Maps each visibility slot to its adapter position. It is rebuilt on every computeVisibility
     * call and read by playMostVisible, so computeVisibility must run first.
     */
    private int[] itemPositions;


    public AutoPlayScrollListener(HomepageAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 计算列表中所有可见item的可见部分占item总高度的百分比
     * 故该计算方法只适用于每个item的高度一样的列表
     *
     * @param recyclerView
     */
    public void computeVisibility(RecyclerView recyclerView) {
        RecyclerView.LayoutManager playManager = recyclerView.getLayoutManager();

        // Returns without doing anything for other layout managers or an empty list, so no
        // playback starts.
        if (playManager instanceof LinearLayoutManager && recyclerView.getChildCount() > 0) {
            LinearLayoutManager manager = (LinearLayoutManager) playManager;
            final int firstVisiblePosition = manager.findFirstVisibleItemPosition();
            final int lastVisiblePosition = manager.findLastVisibleItemPosition();

            // One slot per visible position. For example, first 3 and last 5 give 5 - 3 + 1 = 3
            // slots.
            float[] visibility = new float[lastVisiblePosition - firstVisiblePosition + 1];

            //创建一个数组用来保存..下标位置
            itemPositions = new int[visibility.length];

            for (int i = firstVisiblePosition, item = 0; i <= lastVisiblePosition; i++, item++) {
                // 得到每个itemview的holder
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                // If any visible position has no bound holder yet, the whole pass stops before
                // playMostVisible. Nothing starts until the next idle event.
                if (holder == null) {
                    return;
                }
                View itemView = holder.itemView;
                //尺寸相关的属性，mRect.bottom、mRect.top、mRect.right、mRect.left，以及屏幕的宽高
                // 都是的相对于自身左上角的位置,所以，自身左上角的屏幕位置,需要取出比较方进行对比
                int[] itemViewPlace = new int[2];
                int[] recyclerViewPlace = new int[2];

                // The on-screen y of both views gives compareTop as the item's offset inside the
                // list. A negative offset means the top is clipped: height 300 and offset -100
                // give (200*100)/300 = 66 after int division. An item wholly inside scores 100.
                // One overhanging the bottom scores (listHeight - offset)*100/height.
                itemView.getLocationOnScreen(itemViewPlace);//左上角 [x,y]
                //[x,y]开始计算移动负值之后顶部和底部的坐标和y屏幕的位置
                recyclerView.getLocationOnScreen(recyclerViewPlace);

                //比较的recyclerView第一个item的y坐标,itemView的y坐标减去列表 对于自身的位置就是具体坐标
                int compareTop = itemViewPlace[1] - recyclerViewPlace[1];
                //可见的高度
                if (compareTop < 0) {
                    // 开始位置负数,当前item顶部不可见
                    visibility[item] = ((itemView.getHeight() + compareTop) * 100 / itemView.getHeight()); // visible/all
                } else if (compareTop + itemView.getHeight() < recyclerView.getHeight()) {
                    // 整个item都可见
                    visibility[item] = 100; // all visible
                } else {
                    //开始位置大于0,但是bottom可能超过了recyclerView.getHeight()
                    //图片高度减去超过位置的差值 乘以100就是可见高度比率
                    visibility[item] = ((recyclerView.getHeight() - compareTop) * 100 / itemView.getHeight());
                }

                // Records the adapter position for this slot, so slot index and adapter position
                // stay aligned for playMostVisible.
                itemPositions[item] = i;

            }
            playMostVisible(recyclerView, visibility);

        }
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only acts once scrolling has fully stopped, so fling frames never trigger playback.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Runs the immediate, non-delayed branch before visibility is computed.
            scheduleAutoPlay(recyclerView, false);
            //滑动停止后计算可见item的下标,判断播放
            computeVisibility(recyclerView);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager mg = recyclerView.getLayoutManager();
        if (mg instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) mg;
            // Skips the range check when nothing is playing.
            if (playingPosition >= 0) {
                int firstVisiblePosition = linearManager.findFirstVisibleItemPosition();
                int lastVisiblePosition = linearManager.findLastVisibleItemPosition();
                // Playback stops only when the playing position is entirely outside first..last.
                // An item that is partly visible keeps playing.
                if (playingPosition < firstVisiblePosition || playingPosition > lastVisiblePosition) {
                    videoPlayer.stop();
                    playingPosition = -1;//滑动到屏幕外 当前下标位置重置 且停止播放
                }
            }
        }
    }


    //播放可见比率大于0.8的item
    private void playMostVisible(RecyclerView recyclerView, float[] itemsVisibility) {
        //必要的空值验证等
        ViewGroup videoFrame = null;
        // Defaults to adapter position 0. It stays 0 if every score is 0 or less.
        int targetPosition = 0;
        float mostVisible = 0;

        if (itemsVisibility == null) {
            return;
        }

        // The first slot above 80 that has a videoFrame wins, even if a later slot scores higher.
        // For example, scores [40, 90, 100] pick slot 1, not slot 2.
        for (int i = 0; i < itemsVisibility.length; i++) {
            if (itemsVisibility[i] > mostVisible) {
                mostVisible = itemsVisibility[i];
                targetPosition = itemPositions[i];
            }
            View currentView = recyclerView.getChildAt(i);
            if (currentView != null) {
                videoFrame = currentView.findViewById(R.id.videoFrame);
            }

            if (videoFrame != null && itemsVisibility[i] > 80) {
                //遍历所有，找到第一个可见性超过80%的，要播放的视频，并把它的父布局找到
                if (playingPosition == itemPositions[i]) {
                    // Leaves the current video running when the chosen item is already the one
                    // playing.
                    return;  // return if already playing
                } else {
                    targetPosition = itemPositions[i];
                    break;
                }
            }
        }

        // Re-resolves the target by adapter position, so the videoFrame comes from the chosen
        // item's own holder.
        RecyclerView.ViewHolder targetHolder = recyclerView.findViewHolderForAdapterPosition(targetPosition);
        videoFrame = targetHolder == null ? null : targetHolder.itemView.findViewById(R.id.videoFrame);
        // Nothing plays unless the target item has a videoFrame.
        if (videoFrame != null) {
            // Returns when the adapter has no item for the target position.
            HomepageMultiBean item = adapter.getItem(targetPosition);
            if (item == null) {
                return;
            }

            Object object = item.getObject();
            // Non-video items are skipped, and playingPosition stays unchanged.
            if (!(object instanceof WlboxVideoBean)) {//避免不是视频类的mulity
                LogUtils.log(object, " return");
                return;
            }
            // Set before play is called, so onScrolled can stop this video once it scrolls away.
            playingPosition = targetPosition;
            WlboxVideoBean videoBean = (WlboxVideoBean) object;

            LogUtils.log("startPlay:", videoBean.getTitle());
            videoPlayer.play(videoBean.getVideo_url(), videoFrame, videoBean.getScreen_direction());
        }
    }


    /**
     * With scroll set to true, the call is posted to run after 200 ms. With false, it runs at
     * once. A null recyclerView is ignored.
     */
    public void scheduleAutoPlay(final RecyclerView recyclerView, boolean scroll) {
        if (recyclerView != null) {
            if (scroll) {
                recyclerView.postDelayed(() -> ToastUtil2.autoPlay(recyclerView), 200);
            } else {
                ToastUtil2.autoPlay(recyclerView);
            }
        }

    }


}
