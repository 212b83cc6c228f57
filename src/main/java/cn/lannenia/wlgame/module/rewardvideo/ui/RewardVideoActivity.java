/*
 * Plays a reward video ad whose data comes through static fields that start() sets before it
 * launches this screen for a result. Once the player is prepared it reports the show and the start
 * of playback, then a main-thread handler counts down the video's length in seconds. At zero the
 * close button is enabled and the advertiser logo and description appear. Pauses and completion
 * report playback progress to adData. Taps on the download view send their touch coordinates and
 * the ad link to adData, and closing hands adItem back to the caller.
 */
package cn.lannenia.wlgame.module.rewardvideo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.home.view.HomeView;
import cn.lannenia.wlgame.module.rewardvideo.present.RewardVideoPresent;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.widget.RoundImageView;
import cn.lannenia.wlgame.utils.StringUtils;

import org.json.JSONObject;

import video.movieous.droid.player.listener.OnCompletionListener;
import video.movieous.droid.player.listener.OnErrorListener;
import video.movieous.droid.player.listener.OnPreparedListener;
import video.movieous.droid.player.ui.widget.VideoView;

public class RewardVideoActivity extends BaseMvpActivity<RewardVideoPresent, HomeView> implements HomeView, OnPreparedListener, OnCompletionListener, OnErrorListener, View.OnTouchListener {
    @BindView(R.id.reward_video)
    VideoView rewardVideo;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.fl_close)
    FrameLayout flClose;
    @BindView(R.id.cl_ad_parent)
    ConstraintLayout ad_parent;
    @BindView(R.id.img_logo)
    RoundImageView img_logo;
    @BindView(R.id.tv_dec)
    TextView tv_dec;
    String videoUrl = "";
    /**
     * Static so start() can hand over objects without putting them in an intent; onDestroy clears
     * adData but leaves adItem set.
     */
    public static AdData adData;
    public static AdItemBean adItem;
    /**
     * Filled in by onTouch on the download view and read when that view is clicked, so they hold
     * the last press and release of that view.
     */
    private float downY;
    private float upY;
    private float downX;
    private float upX;

    @Override
    protected Class<RewardVideoPresent> getPresenterClass() {
        return RewardVideoPresent.class;
    }

    @Override
    protected Class<HomeView> getViewClass() {
        return HomeView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_video);
        ButterKnife.bind(this);
        // onTouch returns false, so the click still fires after the coordinates are stored.
        findViewById(R.id.tv_download).setOnTouchListener(this);
        initVideo();

    }

    private void initVideo() {
        // Created on the main thread, so its messages and the countdown run on the UI looper.
        handler = new CountdownHandler();
        // Without both static objects, meaning start() was not the entry point, the screen closes
        // at once.
        if (adData == null || adItem == null) {
            finish();
            return;
        }
        // Checks every level of the path to the first video of the first material of the first ad,
        // so the URL read below and later reads cannot hit a null or an empty list.
        if (adData == null || adData.content == null || adData.content.ads == null || adData.content.ads.size() <= 0 || adData.content.ads.get(0) == null || adData.content.ads.get(0).creative == null || adData.content.ads.get(0).creative.materials == null || adData.content.ads.get(0).creative.materials.size() <= 0 || adData.content.ads.get(0).creative.materials.get(0) == null || adData.content.ads.get(0).creative.materials.get(0).media == null || adData.content.ads.get(0).creative.materials.get(0).media.videos == null || adData.content.ads.get(0).creative.materials.get(0).media.videos.size() <= 0 || adData.content.ads.get(0).creative.materials.get(0).media.videos.get(0) == null || adData.content.ads.get(0).creative.materials.get(0).media.videos.get(0).video == null) {
            showToast("无效数据");
            finish();
            return;
        }


        videoUrl = adData.content.ads.get(0).creative.materials.get(0).media.videos.get(0).video.url;
        // An empty URL closes the screen without a toast.
        if (StringUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }

        // Close stays disabled until the countdown reaches zero.
        flClose.setClickable(false);
        flClose.setEnabled(false);
        rewardVideo.setOnPreparedListener(this);
        rewardVideo.setOnCompletionListener(this);
        rewardVideo.setOnErrorListener(this);
        rewardVideo.setVideoPath(videoUrl);
        rewardVideo.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing adData makes any later launch go through start() again.
        adData = null;
        if (rewardVideo != null) {
            rewardVideo.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回键无效
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rewardVideo != null) {
            rewardVideo.pause();
        }
        // Whole seconds played and a played fraction; at 7,500 ms of 15,000 ms this gives keepTime
        // 7 and progress 0.5. Pauses before the first full second send no report.
        int keepTime = (int) (rewardVideo.getCurrentPosition() / 1000);
        float playProgress = rewardVideo.getCurrentPosition() * 1.0f / rewardVideo.getDuration();
        if (keepTime != 0) {
            adData.reportVideoProgress(System.currentTimeMillis(), 201, playProgress, keepTime);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rewardVideo != null) {
            // Also runs right after onCreate, where playback has already been started.
            rewardVideo.start();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Only the most recent down and up positions are kept; moves are ignored.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                break;
        }
        return false;
    }

    @OnClick({R.id.fl_close, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                // Reachable only once the countdown has enabled the close button.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("AdItemBean", adItem);
                intent.putExtras(bundle);
                // The caller gets adItem back under "AdItemBean".
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_download:
                try {
                    // Logs a download-tap statistic with ad_source 2; any exception here is
                    // swallowed so the click is still forwarded to adData.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("ad_source", "2");
                    StatisticsReporter.reportEvent(RewardVideoActivity.this, -101, 6, "", jsonObject.toString(), "");
                } catch (Exception e) {
                }
                // The touch is recorded before the click is handled, using the video's link from
                // the path checked in initVideo.
                adData.recordTouch(System.currentTimeMillis(), downX, downY, upX, upY);
                adData.handleClick(false, adData.content.ads.get(0).creative.materials.get(0).media.videos.get(0).video.link);
                break;
        }
    }


    @Override
    public boolean onError(Exception e) {
        return false;
    }


    @Override
    public void onCompletion() {
        // Completion reports code 205 with progress 1 and the full duration in whole seconds.
        int keepTime = (int) (rewardVideo.getDuration() / 1000);
        adData.reportVideoProgress(System.currentTimeMillis(), 205, 1, keepTime);
    }

    @Override
    public void onPrepared() {
        // The countdown starts at the duration in whole seconds; a 15.8 s video gives 15.
        countdown = (int) (rewardVideo.getDuration() / 1000);
        // Sends the show report and a code 200 progress report at zero, then starts the countdown.
        adData.reportShow();
        adData.reportVideoProgress(System.currentTimeMillis(), 200, 0, 0);
        handler.sendEmptyMessage(startMessage);
    }

    public static void start(Activity context, AdData mAdData, AdItemBean adItemBean) {
        adData = mAdData;
        adItem = adItemBean;
        Intent intent = new Intent(context, RewardVideoActivity.class);
        // Request code 4 is the value the caller's result handler will see with the returned
        // AdItemBean.
        context.startActivityForResult(intent, 4);
    }


    private CountdownHandler handler;
    /**
     * startMessage kicks off the countdown; tickMessage fires once per second afterwards.
     */
    private final int startMessage = 0x01;
    private final int tickMessage = 0x02;

    @Override
    public Context getContext() {
        return this;
    }

    //每秒倒计时一次，结束后显示关闭按钮和广告信息
    private class CountdownHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case startMessage:
                    sendEmptyMessage(tickMessage);
                    break;
                case tickMessage:
                    // The next tick is queued before the zero check, so the
                    // removeCallbacksAndMessages(null) at the end is what stops the loop.
                    sendEmptyMessageDelayed(tickMessage, 1000);
                    countdown--;
                    runOnUiThread(() -> {
                        tvTimer.setText(countdown + "");
                    });
                    if (countdown <= 0) {
                        runOnUiThread(() -> {
                            tvTimer.setVisibility(View.GONE);
                            imgClose.setVisibility(View.VISIBLE);
                            flClose.setClickable(true);
                            flClose.setEnabled(true);
                            // adData is cleared in onDestroy, so the logo and description are
                            // filled only while it is still set.
                            if (null != adData) {
                                ImageLoader.with(RewardVideoActivity.this).asDrawable().load(adData.content.ads.get(0).creative.materials.get(0).media.logo.url)

                                        .placeholder(R.mipmap.icon_logo)
                                        .error(R.mipmap.icon_logo)
                                        .into(img_logo);
                                tv_dec.setText(adData.content.ads.get(0).creative.description);
                            }
                            ad_parent.setVisibility(View.VISIBLE);
                        });
                        // Drops the tick already queued above, ending the countdown.
                        removeCallbacksAndMessages(null);


                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }


    /**
     * Written by onPrepared and by the handler, both of which run on the main thread.
     */
    private int countdown = 0;
}
