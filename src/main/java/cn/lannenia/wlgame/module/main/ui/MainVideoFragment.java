/*
 * Runs a vertically paged feed of videos and ads on the home screen, with a progress view that
 * ends in a browse report and, possibly, a coin reward. A page-one list comes from the presenter
 * and fills the adapter, and after layout the item at currentPosition plays. A top-gravity pager
 * snap helper then calls PageSnapListener, which stops the outgoing holder and starts the new one
 * through playPosition. When the progress view's countdown finishes, reportBrowseProgress asks the
 * presenter for a browse result, and onVideoBrowse shows any coins and records the item in
 * rewardedIds so its progress view stays paused from then on. The shared state is currentPosition,
 * currentHolder and currentItem, and pauseCurrentVideo must run before currentPosition moves so
 * the exit report and stop apply to the outgoing item.
 */
package cn.lannenia.wlgame.module.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.common.event.ActivityTypeEvent;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.ui.BaseMvpFragment;
import cn.lannenia.wlgame.component.dialog.ShareDialog;
import cn.lannenia.wlgame.component.statistics.EventTracker;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.MainActivity;
import cn.lannenia.wlgame.module.common.ui.CommWebViewActivity;
import cn.lannenia.wlgame.module.game.ui.GameCenterActivity;
import cn.lannenia.wlgame.module.main.adapter.MainVideoAdapter;
import cn.lannenia.wlgame.module.main.bean.DrawAdItemBean;
import cn.lannenia.wlgame.module.main.bean.GameVideoBean;
import cn.lannenia.wlgame.module.main.bean.ReleaseVideoBean;
import cn.lannenia.wlgame.module.main.bean.VideoBean;
import cn.lannenia.wlgame.module.main.bean.VideoBrowseBean;
import cn.lannenia.wlgame.module.main.helper.GravityPagerSnapHelper;
import cn.lannenia.wlgame.module.main.helper.GravitySnapHelper;
import cn.lannenia.wlgame.module.main.present.MainVideoPresent;
import cn.lannenia.wlgame.module.video.view.MainVideoView;
import cn.lannenia.wlgame.other.widget.ProgressCallback;
import cn.lannenia.wlgame.other.widget.VideoPlayView;
import cn.lannenia.wlgame.other.widget.VideoProgressView;
import cn.lannenia.wlgame.other.widget.WeRefreshRecyclerView;
import cn.lannenia.wlgame.task.download.DownloadTask;
import cn.lannenia.wlgame.utils.LogUtils;
import cn.lannenia.wlgame.utils.StringUtils;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Serves as its own MVP view, progress callback and adapter action listener, so presenter results,
 * progress view events and item actions all arrive in this one class and share its fields.
 */
public class MainVideoFragment extends BaseMvpFragment<MainVideoPresent, MainVideoView> implements MainVideoView, ProgressCallback, MainVideoAdapter.OnVideoActionListener {

    /**
     * Kept across onCreateView calls, so the bindings, adapter and loaded list survive a view
     * rebuild, and only the first call inflates and loads.
     */
    private View rootView;

    @BindView(R.id.progress_view)
    VideoProgressView progress_view;
    @BindView(R.id.rl_no_net)
    RelativeLayout rl_no_net;
    @BindView(R.id.fl_background)
    RelativeLayout fl_background;
    @BindView(R.id.img_xuanguang)
    ImageView img_xuanguang;
    @BindView(R.id.img_red_packet)
    ImageView img_red_packet;
    @BindView(R.id.tv_reward_count)
    TextView tv_reward_count;
    @BindView(R.id.video_play_recycler_view)
    WeRefreshRecyclerView mRefreshRecyclerView;
    @BindView(R.id.fl_progress)
    FrameLayout fl_progress;

    /**
     * The inner list of mRefreshRecyclerView, assigned in initViews; the snap helper, the layout
     * manager and the holder lookups all work on it.
     */
    RecyclerView recyclerView;
    private MainVideoAdapter adapter;
    /**
     * Holder of the item being played, set in playPosition only when a holder is found for the new
     * position; pause, resume and the exit report all dispatch on its concrete type.
     */
    private MainVideoAdapter.VideoBaseHolder currentHolder;
    private Animation rotateAnimation;


    /**
     * Keys are item_id plus a type suffix, for example "42small_video" for a VideoBean with id
     * "42", and one is added for each reward granted in onVideoBrowse; hasRewardedCurrent scans
     * the list in order, and adds are not checked for duplicates.
     */
    private ArrayList<String> rewardedIds;
    /**
     * Base for the use_time value in the exit report, read from elapsedRealtime so wall-clock
     * changes do not skew it; it is reset when tracking starts, when playback resumes and in
     * onPauseRequested.
     */
    private long startTime;
    /**
     * Item whose browse progress is reported and whose reward state is checked; it is set on a
     * first-page load and on each snap, but not by playPosition.
     */
    private Object currentItem;
    /**
     * Starts at 0 so the first page plays its top item; playSelected also maps NO_POSITION to 0.
     */
    private int currentPosition = 0;
    /**
     * Duration given to progress_view.start, taken from the latest browse response; it stays 0
     * until the first response arrives.
     */
    private int timeLen = 0;
    private boolean videoPaused;
    /**
     * Taken from the latest browse response and sent back in the next browse report, but only when
     * it is nonzero.
     */
    private long timestamp = 0;
    /**
     * Lets onVideoBrowse start the progress view itself once; after that, snap and select events
     * start it.
     */
    private boolean firstPlay = true;
    private LinearLayoutManager layoutManager;
    /**
     * Set by startTracking and cleared after an exit event is sent, so a pause followed by a page
     * change yields one exit event, not two.
     */
    private boolean browseTracking = false;

    /**
     * Raises the tracking flag in any case, but resets startTime only when currentPosition indexes
     * into the data; with an empty list the old startTime stays.
     */
    private void startTracking() {
        browseTracking = true;
        if (currentPosition < adapter.getData().size()) {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Sends one "exit" event for the current item, with use_time equal to now minus startTime
     * (started at 10000 ms and left at 25000 ms gives 15000) and with the holder's duration and
     * position. Only the three video holder types report; for ad holders the flag is left set.
     */
    private void reportBrowseExit() {
        if (!isAdded()) {
            return;
        }

        if (!browseTracking) {
            return;
        }

        // The data item at currentPosition is cast to the type that matches the holder, so a
        // mismatch throws; the catch prints the error and the pause path carries on.
        try {
            if (currentPosition < adapter.getData().size()) {
                if (currentHolder instanceof MainVideoAdapter.VideoPlayHolder) {
                    VideoBean videoBean = (VideoBean) adapter.getData().get(currentPosition);
                    MainVideoAdapter.VideoPlayHolder holder = (MainVideoAdapter.VideoPlayHolder) currentHolder;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("use_time", SystemClock.elapsedRealtime() - startTime);
                    jsonObject.put("total_time", holder.mVideoView.getDuration());
                    jsonObject.put("end_time", holder.mVideoView.getCurrentPosition());
                    jsonObject.put("type", videoBean.source);
                    EventTracker.trackStringContentEvent(getActivity(), "exit", videoBean.item_id, "11", 0, "", jsonObject.toString(), "");
                    // Clearing the flag only after a successful send means a failed send can be
                    // retried by the next pause.
                    browseTracking = false;
                } else if (currentHolder instanceof MainVideoAdapter.ReleaseVideoHolder) {
                    ReleaseVideoBean videoBean = (ReleaseVideoBean) adapter.getData().get(currentPosition);
                    MainVideoAdapter.ReleaseVideoHolder holder = (MainVideoAdapter.ReleaseVideoHolder) currentHolder;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("use_time", SystemClock.elapsedRealtime() - startTime);
                    jsonObject.put("total_time", holder.mVideoView.getDuration());
                    jsonObject.put("end_time", holder.mVideoView.getCurrentPosition());
                    jsonObject.put("type", videoBean.source);
                    EventTracker.trackStringContentEvent(getActivity(), "exit", videoBean.item_id, "11", 0, "", jsonObject.toString(), "");
                    browseTracking = false;
                } else if (currentHolder instanceof MainVideoAdapter.GameVideoPlayHolder) {
                    GameVideoBean videoBean = (GameVideoBean) adapter.getData().get(currentPosition);
                    MainVideoAdapter.GameVideoPlayHolder holder = (MainVideoAdapter.GameVideoPlayHolder) currentHolder;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("use_time", SystemClock.elapsedRealtime() - startTime);
                    jsonObject.put("total_time", holder.mVideoView.getDuration());
                    jsonObject.put("end_time", holder.mVideoView.getCurrentPosition());
                    jsonObject.put("type", videoBean.source);
                    EventTracker.trackStringContentEvent(getActivity(), "exit", videoBean.item_id, "11", 0, "", jsonObject.toString(), "");
                    browseTracking = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载视频列表
     */
    private void loadVideoList() {
        // getActivity is needed for the common params, so nothing is requested while the fragment
        // is detached; loadMode false makes the response replace the list instead of appending.
        if (!isAdded()) {
            return;
        }

        HashMap<String, Object> param = new HashMap<>();
        param.put("page_no", "1");
        CommonParamsHelper.addCommonParams(getActivity(), param);
        presenter.getVideoList(param, false);
    }

    private void initViews() {
        // Pull-to-refresh and load-more are both turned off on the wrapper, so the snap helper
        // alone moves through the list.
        mRefreshRecyclerView.setRefreshEnabled(false);
        mRefreshRecyclerView.setLoadMoreEnabled(false);
        // The same pair of values, -3006 and 11, is sent again by the progress view's click report
        // below.
        StatisticsReporter.trackExposure(getActivity(), -3006, 11);
        recyclerView = mRefreshRecyclerView.getRecyclerView();
        adapter = new MainVideoAdapter(getActivity());
        // Loaded once and reused for each reward overlay; the linear interpolator keeps the
        // rotation at a steady speed.
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_lighting);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        adapter.setActionListener(this);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The fragment receives the progress view's callbacks; pausing right away keeps the view
        // still until a video is known to be playing.
        progress_view.setiCircleAdd(this);
        progress_view.pause();
        // A tap opens GameCenterActivity with from=1 and records a click with the same values as
        // the exposure above.
        progress_view.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), GameCenterActivity.class);
            intent.putExtra("from", 1);
            startActivity(intent);
            StatisticsReporter.trackClick(getActivity(), -3006, 11);
        });
        rewardedIds = new ArrayList<>();

        // Snaps one item to the top per fling; PageSnapListener turns each snap into a playback
        // switch.
        GravityPagerSnapHelper pageSnapHelper = new GravityPagerSnapHelper(Gravity.TOP, true, new PageSnapListener());
        pageSnapHelper.attachToRecyclerView(recyclerView);

        // Once the current item is rewarded, selection changes are ignored, and hasRewardedCurrent
        // itself pauses the view. Otherwise a selected item resumes a started countdown or starts
        // a new one of timeLen, and a deselected item pauses it.
        adapter.setSelectListener(selected -> {
            if (hasRewardedCurrent())
                return;

            if (selected) {
                if (progress_view.isStarted()) {
                    progress_view.resume();
                } else {
                    progress_view.start(timeLen);
                }
            } else {
                progress_view.pause();
            }
        });
    }

    @Override
    protected Class<MainVideoPresent> getPresenterClass() {
        return MainVideoPresent.class;
    }

    @Override
    protected Class<MainVideoView> getViewClass() {
        return MainVideoView.class;
    }

    /**
     * Sends the exit event first, then pauses the current video and the progress view, but only if
     * isPlaying() returns true. For the Tt ad holder, which has no video view handled here, it
     * only pauses the progress view. Any exception is swallowed, so a pause never fails its
     * caller.
     */
    public void pauseVideo() {
        try {
            if (currentHolder != null) {
                reportBrowseExit();
                if (currentHolder instanceof MainVideoAdapter.VideoPlayHolder) {
                    MainVideoAdapter.VideoPlayHolder holder = (MainVideoAdapter.VideoPlayHolder) currentHolder;
                    // videoPaused and the ring pause happen only when isPlaying() returns true.
                    if (holder.mVideoView != null && holder.mVideoView.isPlaying()) {
                        videoPaused = true;
                        holder.mVideoView.pause();
                        if (progress_view != null) {
                            progress_view.pause();
                        }
                    }
                }

                if (currentHolder instanceof MainVideoAdapter.GameVideoPlayHolder) {
                    MainVideoAdapter.GameVideoPlayHolder holder = (MainVideoAdapter.GameVideoPlayHolder) currentHolder;
                    if (holder.mVideoView != null && holder.mVideoView.isPlaying()) {
                        videoPaused = true;
                        holder.mVideoView.pause();
                        if (progress_view != null) {
                            progress_view.pause();
                        }
                    }
                }

                if (currentHolder instanceof MainVideoAdapter.ReleaseVideoHolder) {
                    MainVideoAdapter.ReleaseVideoHolder holder = (MainVideoAdapter.ReleaseVideoHolder) currentHolder;
                    if (holder.mVideoView != null && holder.mVideoView.isPlaying()) {
                        videoPaused = true;
                        holder.mVideoView.pause();
                        if (progress_view != null) {
                            progress_view.pause();
                        }
                    }
                }

                if (currentHolder instanceof MainVideoAdapter.VideoTtAdHolder) {
                    if (progress_view != null) {
                        progress_view.pause();
                    }
                }

                if (currentHolder instanceof MainVideoAdapter.VideoKmAdHolder) {
                    MainVideoAdapter.VideoKmAdHolder holder = (MainVideoAdapter.VideoKmAdHolder) currentHolder;
                    if (holder.mVideoView != null && holder.mVideoView.isPlaying()) {
                        videoPaused = true;
                        holder.mVideoView.pause();
                        if (progress_view != null) {
                            progress_view.pause();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Restarts the current video only while the homepage video tab and main tab 0 are both
     * current, then restarts tracking. The progress view resumes only if the item has not been
     * rewarded. The Km ad branch skips the tab checks and tracking, so it makes no exit event.
     */
    public void resumeVideo() {
        try {
            if (currentHolder != null) {
                if (currentHolder instanceof MainVideoAdapter.VideoPlayHolder) {
                    MainVideoAdapter.VideoPlayHolder holder = (MainVideoAdapter.VideoPlayHolder) currentHolder;
                    if (holder.mVideoView != null
                            && HomepageFragment.currentTab == HomepageFragment.videoTab
                            && MainActivity.currentTab == 0) {
                        LogUtils.log("videoresume");
                        holder.mVideoView.start();
                        startTracking();
                        // startTracking resets startTime only for an in-range position; this line
                        // resets it in every case, so use_time always counts from the resume.
                        startTime = SystemClock.elapsedRealtime();
                        if (progress_view != null && !hasRewardedCurrent()) {
                            progress_view.resume();
                        }
                    }
                }

                if (currentHolder instanceof MainVideoAdapter.GameVideoPlayHolder) {
                    MainVideoAdapter.GameVideoPlayHolder holder = (MainVideoAdapter.GameVideoPlayHolder) currentHolder;
                    if (holder.mVideoView != null
                            && HomepageFragment.currentTab == HomepageFragment.videoTab
                            && MainActivity.currentTab == 0) {
                        LogUtils.log("videoresume");
                        holder.mVideoView.start();
                        startTracking();
                        startTime = SystemClock.elapsedRealtime();
                        if (progress_view != null && !hasRewardedCurrent()) {
                            progress_view.resume();
                        }
                    }
                }

                if (currentHolder instanceof MainVideoAdapter.ReleaseVideoHolder) {
                    MainVideoAdapter.ReleaseVideoHolder holder = (MainVideoAdapter.ReleaseVideoHolder) currentHolder;
                    if (holder.mVideoView != null
                            && HomepageFragment.currentTab == HomepageFragment.videoTab
                            && MainActivity.currentTab == 0) {
                        LogUtils.log("videoresume");
                        holder.mVideoView.start();
                        startTracking();
                        startTime = SystemClock.elapsedRealtime();
                        if (progress_view != null && !hasRewardedCurrent()) {
                            progress_view.resume();
                        }
                    }
                }

                if (currentHolder instanceof MainVideoAdapter.VideoTtAdHolder) {
                    if (progress_view != null && !hasRewardedCurrent()) {
                        progress_view.resume();
                    }
                }

                if (currentHolder instanceof MainVideoAdapter.VideoKmAdHolder) {
                    MainVideoAdapter.VideoKmAdHolder holder = (MainVideoAdapter.VideoKmAdHolder) currentHolder;
                    if (holder.mVideoView != null) {
                        LogUtils.log("videoresume");
                        holder.mVideoView.start();
                        if (progress_view != null && !hasRewardedCurrent()) {
                            progress_view.resume();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        // Covers the Km ad branch, which can start playback while another homepage tab is showing;
        // pauseVideo stops it again whenever the video tab is not the current one.
        if (HomepageFragment.currentTab != HomepageFragment.videoTab) {
            pauseVideo();
        }
    }

    /**
     * Runs after the first-page load once layout has settled; with no items it shows the empty
     * view instead of playing.
     */
    public void playSelected() {
        if (!isAdded()) {
            return;
        }

        if (adapter.getItemCount() == 0) {
            showEmptyView(R.string.video_empty_title);
            return;
        }

        playPosition(currentPosition == RecyclerView.NO_POSITION ? 0 : currentPosition);
    }

    /**
     * Returns the host activity, so it is null whenever the fragment is detached; loadAnimation in
     * initViews relies on it.
     */
    @Nullable
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, binds, builds the list and loads data; later calls hand
        // back the kept view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_video_play, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
            loadVideoList();
        } else {
            // A view can have only one parent, so the kept view is taken out of its old container
            // before the framework adds it again, which would otherwise throw.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // With no host activity, the adapter and animation cleanup is skipped and only the base
        // teardown runs.
        if (!isAdded() || getActivity() == null) {
            super.onDestroyView();
            return;
        }

        // Stops the adapter's videos and the rotating overlay while rootView is kept for reuse, so
        // nothing keeps playing behind a destroyed view.
        if (adapter != null) {
            adapter.pauseAllVideos();
        }

        if (img_xuanguang != null) {
            img_xuanguang.clearAnimation();
        }

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isAdded() || getActivity() == null) {
            return;
        }
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the retry overlay and empties the list; a tap reloads page one. The overlay is hidden
     * in onVideoBrowse, not when the list itself arrives.
     */
    @Override
    public void showNoNet() {
        rl_no_net.setVisibility(View.VISIBLE);
        adapter.clearData();
        adapter.pauseAllVideos();
        rl_no_net.setOnClickListener(v -> {
            loadVideoList();
        });
    }

    @Override
    public void onCountdownFinished() {
        progress_view.pause();
        reportBrowseProgress(progress_view.progress);
    }

    @Override
    public void onPauseRequested() {
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onShareRequested() {
        ShareDialog shareDialog = new ShareDialog(getActivity());
        shareDialog.setOnShareClickListener(new ShareActionListener(this));
        shareDialog.show();
    }

    @Override
    public void onPlaybackChanged(boolean playing) {
        if (progress_view == null) {
            return;
        }

        if (playing) {
            if (!hasRewardedCurrent()) {
                progress_view.resume();
            }
        } else {
            progress_view.pause();
        }
    }

    /**
     * Handles each completed snap by switching playback to the snapped item and updating
     * currentItem and the exposure report.
     */
    class PageSnapListener implements GravitySnapHelper.OnSnapListener {

        /*
         * @param position index of newly snapped view in its RecyclerView
         *                 snapped 时的回调
         */
        @Override
        public void onSnapped(int position) {
            // Pausing before the range check means a snap to a position past the data leaves the
            // progress view paused and changes nothing else.
            progress_view.pause();
            if (position >= adapter.getData().size()) {
                return;
            }

            // playPosition stops the outgoing video and reports its exit using currentPosition, so
            // currentItem is moved to the new item only afterwards.
            playPosition(position);
            Object item = adapter.getData().get(position);
            currentItem = item;
            // The progress view starts or resumes only if the chosen holder's video is already
            // playing and the new item has not been rewarded.
            VideoPlayView playView = currentHolder.mVideoView;
            if (!hasRewardedCurrent() && playView != null && playView.isPlaying()) {
                if (progress_view.isStarted()) {
                    progress_view.resume();
                } else {
                    progress_view.start(timeLen);
                }
            }

            reportItemClick(item);
        }
    }

    /**
     * Shows a start toast, then hands the URL to a DownloadTask on a newly built cached thread
     * pool.
     */
    private void startDownload(String url) {
        showToast("开始下载");
        new DownloadTask().executeOnExecutor(Executors.newCachedThreadPool(), url);
    }

    /**
     * Builds the reward key for currentItem with the same suffixes that onVideoBrowse uses. Ads
     * and a null item keep an unsuffixed key that no stored entry equals, so they are never
     * treated as rewarded. When a match is found, it also pauses the progress view as a side
     * effect.
     */
    private boolean hasRewardedCurrent() {
        boolean hasRewarded = false;

        if (rewardedIds != null && rewardedIds.size() > 0) {
            String id = "";
            if (currentItem instanceof GameVideoBean) {
                GameVideoBean gameVideoBean = (GameVideoBean) currentItem;
                id = gameVideoBean.item_id + "game_video";
            }

            if (currentItem instanceof VideoBean) {
                VideoBean smallVideo = (VideoBean) currentItem;
                id = smallVideo.item_id + "small_video";

            }

            if (currentItem instanceof ReleaseVideoBean) {
                ReleaseVideoBean releaseVideoBean = (ReleaseVideoBean) currentItem;
                id = releaseVideoBean.item_id + "release_video";

            }


            for (int i = 0; i < rewardedIds.size(); i++) {

                if (id.equals(rewardedIds.get(i))) {
                    hasRewarded = true;
                    break;
                }
            }
        }

        if (hasRewarded) {
            if (progress_view != null) {
                progress_view.pause();
            }
        }

        return hasRewarded;
    }

    /**
     * Reports the exit, then stops whichever video holder is current. The Tt ad holder is not
     * handled, and the range check uses the outgoing currentPosition.
     */
    private void pauseCurrentVideo() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        if (currentPosition < 0 || currentPosition >= adapter.getData().size()) {
            return;
        }

        reportBrowseExit();
        if (currentHolder instanceof MainVideoAdapter.VideoPlayHolder) {
            MainVideoAdapter.VideoPlayHolder holder = (MainVideoAdapter.VideoPlayHolder) currentHolder;
            if (holder.mVideoView != null && holder.mVideoView.getVideoUri() != null) {
                // Tag the view with its URI before calling stopPlayback(); playPosition compares this tag to
                // the URI to tell a view it has already handled for the same URI from one it has
                // not.
                holder.mVideoView.setTag(holder.mVideoView.getVideoUri().toString());
                holder.mVideoView.stopPlayback();
                LogUtils.log("videoStoped");
            }
        } else if (currentHolder instanceof MainVideoAdapter.GameVideoPlayHolder) {
            MainVideoAdapter.GameVideoPlayHolder holder = (MainVideoAdapter.GameVideoPlayHolder) currentHolder;
            if (holder.mVideoView != null && holder.mVideoView.getVideoUri() != null) {
                holder.mVideoView.setTag(holder.mVideoView.getVideoUri().toString());
                holder.mVideoView.stopPlayback();
                LogUtils.log("videoStoped");
            }
        } else if (currentHolder instanceof MainVideoAdapter.ReleaseVideoHolder) {
            MainVideoAdapter.ReleaseVideoHolder holder = (MainVideoAdapter.ReleaseVideoHolder) currentHolder;
            if (holder.mVideoView != null && holder.mVideoView.getVideoUri() != null) {
                holder.mVideoView.setTag(holder.mVideoView.getVideoUri().toString());
                holder.mVideoView.stopPlayback();
                LogUtils.log("videoStoped");
            }
        } else if (currentHolder instanceof MainVideoAdapter.VideoKmAdHolder) {
            MainVideoAdapter.VideoKmAdHolder holder = (MainVideoAdapter.VideoKmAdHolder) currentHolder;
            if (holder.mVideoView != null && holder.mVideoView.getVideoUri() != null) {
                holder.mVideoView.setTag(holder.mVideoView.getVideoUri().toString());
                holder.mVideoView.stopPlayback();
                LogUtils.log("videoStoped");
            }
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through RxPermissions; StoragePermissionAction receives the
     * result along with this fragment and the given index.
     */
    void requestStoragePermission(int index) {
        if (!isAdded()) {
            return;
        }
        new RxPermissions(getActivity()).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new StoragePermissionAction(this, index));
    }


    @Override
    public void onJumpRequested(String type, String url) {
        // An empty URL ends the call before the switch, so every type, including "EMPTY", needs a
        // URL to do anything; type must be non-null, since a Java switch on a null string throws.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        switch (type) {
            case "DOWN"://普通的下载类型
                startDownload(url);
                break;
            case "EMPTY":

                break;
            case "SCHEMA":
                // Only the activity hall scheme is handled, by posting ActivityTypeEvent on the
                // EventBus; any other scheme, like any unknown type, is ignored.
                if (url.contains("wlbox://activityHall")) {
                    EventBus.getDefault().post(new ActivityTypeEvent(0, "ACTIVITY_TYPE"));
                }
                break;
            case "H5":
                CommWebViewActivity.start(getActivity(), url, true);
                break;
        }
    }

    @Override
    public void onVideoListLoaded(ArrayList items, boolean loadMode) {
        if (items == null || items.size() <= 0) {
            return;
        }

        if (items == null || items.size() <= 0) {
            return;
        }

        //list加载
        if (!loadMode) {
            adapter.setData(items);
            // When the first item is not a draw ad, it becomes currentItem and a browse request
            // with only the common params goes out; its response supplies timeLen and timestamp
            // before any countdown runs.
            if (!(items.get(0) instanceof DrawAdItemBean)) {
                currentItem = items.get(0);
                HashMap<String, Object> videoParams = new HashMap<>();
                CommonParamsHelper.addCommonParams(getActivity(), videoParams);
                presenter.videoBrowse(videoParams);
            }
            reportItemClick(currentItem);
            //刚进来默认展示第一个
            recyclerView.post(() -> {
                layoutManager.scrollToPositionWithOffset(currentPosition, 0);
                recyclerView.post(this::playSelected);
            });
        } else {
            // Load-more only closes the footer and appends; currentItem and playback are left as
            // they are.
            mRefreshRecyclerView.finishLoadMore();
            adapter.addData(items);
        }
    }

    /**
     * The guard checks the outgoing currentPosition, not the new position. If no holder is laid
     * out for position, currentPosition and the adapter move on but currentHolder stays the
     * previous one; for example, a snap to 3 before 3 is attached plays nothing.
     */
    private void playPosition(int position) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        if (currentPosition < 0 || currentPosition >= adapter.getData().size()) {
            return;
        }

        // Must run before currentPosition changes, so the exit report and stopPlayback() apply to the
        // outgoing item rather than the new one.
        pauseCurrentVideo();
        currentPosition = position;
        adapter.setCurrentPosition(currentPosition);
        MainVideoAdapter.VideoBaseHolder viewHolder = (MainVideoAdapter.VideoBaseHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            // Ad holders do not start tracking, and reportBrowseExit reports only video holders in
            // any case, so ads produce no exit events.
            if (!(viewHolder instanceof MainVideoAdapter.VideoKmAdHolder) && !(viewHolder instanceof MainVideoAdapter.VideoTtAdHolder)) {
                startTracking();
            }
            currentHolder = viewHolder;

            if (currentHolder instanceof MainVideoAdapter.VideoPlayHolder) {
                // Only this holder type resets startTime here; the others rely on startTracking.
                startTime = SystemClock.elapsedRealtime();
                MainVideoAdapter.VideoPlayHolder holder = (MainVideoAdapter.VideoPlayHolder) currentHolder;
                if (holder.mVideoView != null && holder.mVideoView.getVideoUri() != null
                        && HomepageFragment.currentTab == HomepageFragment.videoTab) {
                    LogUtils.log("videostart");
                    // A tag equal to the URI means pauseCurrentVideo handled this view for the
                    // same URI, so start() is called only when isPlaying() returns false; any other tag leads
                    // straight to start().
                    if (holder.mVideoView.getTag() != null && holder.mVideoView.getTag().equals(holder.mVideoView.getVideoUri().toString())) {
                        if (!holder.mVideoView.isPlaying()) {
                            holder.mVideoView.start();
                        }
                    } else {
                        holder.mVideoView.start();
                    }

                }
            } else if (currentHolder instanceof MainVideoAdapter.GameVideoPlayHolder) {
                MainVideoAdapter.GameVideoPlayHolder holder = (MainVideoAdapter.GameVideoPlayHolder) currentHolder;
                if (holder.mVideoView != null && holder.mVideoView.getVideoUri() != null
                        && HomepageFragment.currentTab == HomepageFragment.videoTab) {
                    LogUtils.log("videostart");

                    if (holder.mVideoView.getTag() != null && holder.mVideoView.getTag().equals(holder.mVideoView.getVideoUri().toString())) {
                        if (!holder.mVideoView.isPlaying()) {
                            holder.mVideoView.start();
                        }
                    } else {
                        holder.mVideoView.start();
                    }
                }

            } else if (currentHolder instanceof MainVideoAdapter.ReleaseVideoHolder) {
                MainVideoAdapter.ReleaseVideoHolder holder = (MainVideoAdapter.ReleaseVideoHolder) currentHolder;
                if (holder.mVideoView != null && holder.mVideoView.getVideoUri() != null
                        && HomepageFragment.currentTab == HomepageFragment.videoTab) {
                    LogUtils.log("videostart");

                    if (holder.mVideoView.getTag() != null && holder.mVideoView.getTag().equals(holder.mVideoView.getVideoUri().toString())) {
                        if (!holder.mVideoView.isPlaying()) {
                            holder.mVideoView.start();
                        }
                    } else {
                        holder.mVideoView.start();
                    }
                }

            } else if (currentHolder instanceof MainVideoAdapter.VideoKmAdHolder) {
                MainVideoAdapter.VideoKmAdHolder holder = (MainVideoAdapter.VideoKmAdHolder) currentHolder;
                if (holder.mVideoView != null && holder.mVideoView.getVideoUri() != null
                        && HomepageFragment.currentTab == HomepageFragment.videoTab) {
                    LogUtils.log("videostart");
                    if (holder.mVideoView.getTag() != null && holder.mVideoView.getTag().equals(holder.mVideoView.getVideoUri().toString())) {
                        if (!holder.mVideoView.isPlaying()) {
                            holder.mVideoView.start();
                        }
                    } else {
                        holder.mVideoView.start();
                    }

                }
            }


            // Runs only when a holder was found, and passes the item count and the new position to
            // the presenter.
            presenter.checkCurrentPlayPosition(adapter.getItemCount(), currentPosition);
        }

        // If the homepage is not showing the video tab, the item just started is stopped again, so
        // switching pages off-tab leaves nothing playing.
        if (HomepageFragment.currentTab != HomepageFragment.videoTab) {
            pauseCurrentVideo();
        }
    }


    @Override
    public void onVideoBrowse(VideoBrowseBean infoData) {
        // The no-net overlay is hidden even when infoData is null, since any response shows the
        // network is back.
        rl_no_net.setVisibility(View.GONE);
        if (infoData == null) {
            return;
        }

        timestamp = infoData.data.getTimestamp();

        timeLen = infoData.data.getTime_len();
        // At the daily limit the progress view is reset and marked, and the method returns before
        // any reward or first-play handling.
        if (infoData.data.isDaily_limit()) {
            progress_view.reset();
            progress_view.setDailyLimit(true);
            return;
        }
        // A complete progress view means this response answers a finished countdown, so the view
        // is reset and any coins are shown as "+" plus the amount, for example "+10".
        if (progress_view.isComplete) {
            progress_view.reset();
            if (!StringUtils.isEmpty(infoData.data.getCoins())) {
                tv_reward_count.setText("+" + infoData.data.getCoins());
                img_red_packet.setVisibility(View.GONE);
                fl_background.setVisibility(View.VISIBLE);
                img_xuanguang.startAnimation(rotateAnimation);

                //标记奖励
                if (currentItem instanceof GameVideoBean) {
                    GameVideoBean gameVideoBean = (GameVideoBean) currentItem;
                    rewardedIds.add(gameVideoBean.item_id + "game_video");
                }

                if (currentItem instanceof VideoBean) {
                    VideoBean smallVideo = (VideoBean) currentItem;
                    rewardedIds.add(smallVideo.item_id + "small_video");
                }

                if (currentItem instanceof ReleaseVideoBean) {
                    ReleaseVideoBean releaseVideoBean = (ReleaseVideoBean) currentItem;
                    rewardedIds.add(releaseVideoBean.item_id + "release_video");
                }

                // After 5000 ms the red packet returns and the rotation stops; postDelayed on the
                // view runs this on the UI thread.
                fl_background.postDelayed(() -> {
                    img_red_packet.setVisibility(View.VISIBLE);
                    fl_background.setVisibility(View.GONE);
                    img_xuanguang.clearAnimation();
                }, 5000);
            }
        }

        // On later responses firstPlay is false, so the progress view is left for snap and select
        // events to start.
        if (currentHolder != null && currentHolder.mVideoView != null) {
            // The ring auto-starts only on the first response, and only if isPlaying() returns true;
            // afterwards it is started from snap and select events.
            if (firstPlay && currentHolder.mVideoView.isPlaying()) {
                progress_view.start(timeLen);
                firstPlay = false;
            }
        }
    }

    /**
     * 浏览上报
     *
     * @param playTime
     */
    private void reportBrowseProgress(float playTime) {
        // With no currentItem there is nothing to report, for example when the first loaded item
        // was a draw ad.
        if (!isAdded()) {
            return;
        }

        if (currentItem == null) {
            return;
        }

        HashMap<String, Object> param = new HashMap<>();
        // The float progress is truncated, not rounded, so 9.9 is sent as 9.
        param.put("view_len", (int) playTime);

        // The timestamp from the previous response is sent back only when it is nonzero, so the
        // first report goes out without one.
        if (timestamp != 0) {
            param.put("timestamp", timestamp);
        }
        // Each item type sets its own video_type; an item of any other type, such as an ArrayList,
        // sends no report at all.
        if (currentItem instanceof VideoBean) {
            VideoBean item = (VideoBean) currentItem;
            param.put("source", item.source);
            param.put("video_id", item.item_id);
            param.put("video_type", "small_video");
            CommonParamsHelper.addCommonParams(getActivity(), param);
            presenter.videoBrowse(param);
        } else if (currentItem instanceof GameVideoBean) {
            GameVideoBean item = (GameVideoBean) currentItem;
            param.put("video_id", item.item_id);
            param.put("video_type", "game_video");
            param.put("source", item.source);
            CommonParamsHelper.addCommonParams(getActivity(), param);
            presenter.videoBrowse(param);
        } else if (currentItem instanceof ReleaseVideoBean) {
            ReleaseVideoBean item = (ReleaseVideoBean) currentItem;
            param.put("video_id", item.item_id);
            param.put("video_type", "release_video");
            param.put("source", item.source);
            CommonParamsHelper.addCommonParams(getActivity(), param);
            presenter.videoBrowse(param);
        } else if (currentItem instanceof DrawAdItemBean) {
            DrawAdItemBean bean = (DrawAdItemBean) currentItem;
            param.put("video_id", bean.item_id);
            param.put("video_type", "ad");
            param.put("source", bean.source);
            CommonParamsHelper.addCommonParams(getActivity(), param);
            presenter.videoBrowse(param);
        }
    }

    /**
     * Sends one exposure per item, with from=1 and the item's source as type. Video and release
     * items use item_id, while game items use game_id. Integer.parseInt inside try means a
     * non-numeric id silently skips the report.
     */
    private void reportItemClick(Object item) {
        if (!isAdded())
            return;

        if (item instanceof VideoBean) {
            try {
                VideoBean vo = (VideoBean) item;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("from", "1");
                jsonObject.put("type", vo.source + "");
                StatisticsReporter.trackExposureWithArgs(getActivity(), Integer.parseInt(vo.item_id), 11, "", jsonObject.toString());
            } catch (Exception e) {
            }

        } else if (item instanceof GameVideoBean) {
            GameVideoBean vo = (GameVideoBean) item;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("from", "1");
                jsonObject.put("type", vo.source + "");
                StatisticsReporter.trackExposureWithArgs(getActivity(), Integer.parseInt(vo.game_id), 11, "", jsonObject.toString());
            } catch (Exception e) {
            }

        } else if (item instanceof ReleaseVideoBean) {
            ReleaseVideoBean vo = (ReleaseVideoBean) item;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("from", "1");
                jsonObject.put("type", vo.source + "");
                StatisticsReporter.trackExposureWithArgs(getActivity(), Integer.parseInt(vo.item_id), 11, "", jsonObject.toString());
            } catch (Exception e) {
            }

        } else if (item instanceof ArrayList) {
            // An ArrayList item is a group of draw ads, and its first element decides ad_source.
            ArrayList drawads = (ArrayList) item;
            DrawAdItemBean bean = (DrawAdItemBean) drawads.get(0);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("from", "1");
                jsonObject.put("type", "AD");
                // The literal is the receiver, so this tests whether the master enum is a
                // substring of it: "TOUTIAO" gives 2, "WELIADS" gives 1, and a value found in
                // neither leaves ad_source unset.
                if ("WELIADS".contains(bean.getMaster_enum())) {
                    jsonObject.put("ad_source", "1");
                } else if ("TOUTIAO".contains(bean.getMaster_enum())) {
                    jsonObject.put("ad_source", "2");
                }
                StatisticsReporter.trackExposureWithArgs(getActivity(), -3040, 11, "", jsonObject.toString());
            } catch (Exception e) {
            }
        }
    }
}
