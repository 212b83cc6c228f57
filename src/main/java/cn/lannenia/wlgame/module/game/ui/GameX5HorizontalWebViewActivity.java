/*
 * Hosts a landscape game page in a bridged web view and runs a timed-play reward flow around it.
 * onCreate reads the URL and game id from the intent, builds the web view and the dialogs, then
 * loads the page. The first page-finished callback sends a start report, and the presenter's
 * answer in onGamePlay shows the progress control. Tapping that control sends an end report, and
 * its answer sets adStage to 2 or 3 and loads ads; a new-ad answer sets stage 1. The AdLoader
 * callbacks route each loaded ad by adStage to the reward fragment, the limit dialog or the
 * inspire dialog, with the exit dialog taking precedence where it is checked.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.etouch.logger.EtLogger;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.common.ad.AdListener;
import cn.lannenia.wlgame.common.ad.AdLoader;
import cn.lannenia.wlgame.sdk.ad.data.AdDataWrapper;
import cn.lannenia.wlgame.app.config.AppConfig2;
import cn.lannenia.wlgame.base.event.AdLoadEvent;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.jsbridge.BridgeWebView;
import cn.lannenia.wlgame.component.base.jsbridge.BridgeWebViewClient;
import cn.lannenia.wlgame.component.base.jsbridge.DefaultBridgeHandler;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.component.dialog.DailyLimitDialog;
import cn.lannenia.wlgame.component.dialog.ExitGameDialog;
import cn.lannenia.wlgame.component.dialog.ExitRewardDialog;
import cn.lannenia.wlgame.component.dialog.KuaiMaRewardFragment;
import cn.lannenia.wlgame.component.dialog.LoadingDialog;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.GamePlayBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfo;
import cn.lannenia.wlgame.module.game.bean.NewAdInfoBean;
import cn.lannenia.wlgame.module.game.present.GameX5WebViewPresent;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.gamelist.view.GamePlayView;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;
import cn.lannenia.wlgame.other.guideview.GuideCompent;
import cn.lannenia.wlgame.other.guideview.GuideView;
import cn.lannenia.wlgame.other.widget.ProgressDragView;
import cn.lannenia.wlgame.other.widget.ProgressView;
import cn.lannenia.wlgame.utils.LogUtils;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 横屏游戏
 */
public class GameX5HorizontalWebViewActivity extends BaseMvpActivity<GameX5WebViewPresent, GamePlayView> implements GamePlayView, ProgressDragView.ProgressDragListener, AdListener {


    /**
     * Bound by ButterKnife in onCreate and kept hidden until the start report is answered; it
     * supplies the counted seconds, the rewardEnabled flag and the guide anchor.
     */
    @BindView(R.id.view_contorl)
    ProgressDragView viewContorl;
    /**
     * Container that onCreate empties and then fills with the web view it creates in code.
     */
    @BindView(R.id.web_view_layout)
    FrameLayout web_view_layout;

    /**
     * Created in code rather than inflated, and destroyed in onDestroy.
     */
    BridgeWebView webView;
    String webUrl;
    String gameId;
    /**
     * Its listener is this activity, so every ad callback below arrives here; onDestroy clears the
     * listener.
     */
    AdLoader adLoader;
    /**
     * Shown for stage 3 with the earned coins; its ad callbacks go to HorizontalAdCallbackType2.
     */
    private ExitGameDialog inspireDialog;
    private ArrayList<NewAdInfo> adInfoList;
    private DailyLimitDialog dailyLimitDialog;

    /**
     * A new instance is built for each close answer, and onDestroy dismisses the latest one.
     */
    private ExitRewardDialog exitDialog;
    private LoadingDialog loadingDialog;
    /**
     * Wraps the stage-1 ad that is handed to the reward fragment.
     */
    private AdDataWrapper rewardAdWrapper;
    private long playTimestamp = 0;//游戏开始的时间戳
    /**
     * Seconds taken from the server's answer; onGameClose compares it with the counted seconds.
     */
    private int timeLen = 0;    //可获取的时长

    /**
     * 1表示正在看新版地盘广告
     * 2表示正在获取广告，奖励阶段二
     * 3表示正在获取广告，奖励阶段三
     */
    private int adStage = 0;

    /**
     * Only onGamePlay and onGameClose clear it, so no further play report goes out until one of
     * them runs.
     */
    private boolean playReported = false;   //标识是否上报过游戏开始

    /**
     * Makes the start report fire on the first onPageFinished only, because reloads and later
     * navigations finish again.
     */
    boolean pageFinished = false;   //页面是否已加载完毕


    /**
     * Both dialogs take gameId, so this must run after onCreate has read the intent extras.
     */
    private void initDialogs() {
        inspireDialog = new ExitGameDialog(this, gameId);
        inspireDialog.setAdListener(new HorizontalAdCallbackType2(this));
        dailyLimitDialog = new DailyLimitDialog(this, gameId);
        dailyLimitDialog.setAdListener(new HorizontalAdCallbackType3(this));
    }

    /**
     * The page can call the bridge names playAd and pushScore; the URL is loaded after the client
     * is set so its callbacks see the first load.
     */
    private void initWebView() {
        webView.initSettings();

        webView.setOnTouchListener(new TouchHideListener(this));

        //设置Web视图
        webView.setDefaultHandler(new DefaultBridgeHandler());
        webView.setWebViewClient(new GameWebViewClient(webView));
        webView.loadUrl(webUrl);
        webView.registerHandler("playAd", new ReloadJsHandler(this));
        webView.registerHandler("pushScore", new TimeoutJsHandler(this));
    }

    /**
     * Inner class, so it reads and writes the activity's pageFinished flag and webView.
     */
    private class GameWebViewClient extends BridgeWebViewClient {
        public GameWebViewClient(BridgeWebView webView) {
            super(webView);
        }


        //page在webview中加载完毕的回调
        @Override
        public void onPageFinished(WebView view, String url) {

            // The start report is sent once; later page finishes only log.
            if (!pageFinished) {
                reportGamePlay(true);
                pageFinished = true;
            }
            LogUtils.debug("onPageFinished");
            super.onPageFinished(view,url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view,url,favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // After any reported load error the activity's web view reloads the page.
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (GameX5HorizontalWebViewActivity.this.webView != null) {
                GameX5HorizontalWebViewActivity.this.webView.reload();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // A page with a certificate error is not loaded.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The base class still sees the URL, but its result is ignored; returning true stops
            // the web view from loading the URL itself.
            super.shouldOverrideUrlLoading(view,url);
             return true;
        }
    }

    /**
     * Sends the uid plus the common parameters through presenter.adGame.
     */
    final void reportGameAd() {
        HashMap<String, Object> params = new HashMap<>();

        params.put("uid", UserInfoHelper.getInstance(this).getUid());
        CommonParamsHelper.addCommonParams(this, params);
        presenter.adGame(params);
    }

    /**
     * Builds a single guide bubble below viewContorl.guideAnchor; tapping its button marks the
     * guide as shown and hides it.
     */
    private void showGuide() {
        List<GuideCompent> guideLists = new ArrayList<>();
        GuideCompent compent = new GuideCompent(this)
                .setOrientation(GuideCompent.Orientation.BOTTOM)
                .setLayoutId(R.layout.layout_guide_inner_game)
                .setOffsets(0, getResources().getDimension(R.dimen.common_len_220px), getResources().getDimension(R.dimen.common_len_32px), 0);
        guideLists.add(compent);
        GuideView guideView = new GuideView(this, guideLists, viewContorl.guideAnchor, false, false);
        guideView.setType(GuideView.Type.ROUND);
        compent.contentView.findViewById(R.id.tv_kown).setOnClickListener(view -> {
            UserInfoHelper.getInstance(this).markGuideShown();
            guideView.setVisibility(View.GONE);
        });
        ViewGroup group = findViewById(android.R.id.content);
        // The view is added to the content root only when it has no parent yet.
        if (guideView.getParent() == null) {
            group.addView(guideView);
        }
    }

    /**
     * Only stage-1 ads are reported as clicks, and only when gameId and master_enum are non-empty;
     * the position is sent as text.
     */
    void reportAdClick(AdItemBean adItemBean) {
        if (adStage != 1 || StringUtils.isEmpty(gameId) || TextUtils.isEmpty(adItemBean.getMaster_enum())) {
            return;
        }
        HashMap params = new HashMap<>();
        params.put("ad_id", adItemBean.getAd_id());
        params.put("game_id", gameId);
        params.put("master_enum", adItemBean.getMaster_enum());
        params.put("space", adItemBean.getSpace());
        params.put("uid", UserInfoHelper.getInstance(this).getUid());

        params.put("position", adItemBean.getPosition() + "");
        CommonParamsHelper.addCommonParams(this, params);
        presenter.adClickReport(params);
    }

    /**
     * A start report carries only game_id and taskKey. An end report also sends the timestamp from
     * the last answer and the counted seconds; for example, 120 counted seconds gives game_len
     * "120". A null gameId is sent as "null".
     */
    private void reportGamePlay(boolean isStart) {
        if (playReported) {
            return;
        }
        HashMap params = new HashMap<>();
        params.put("game_id", gameId + "");
        params.put("taskKey", "play_game");
        if (!isStart) {
            params.put("timestamp", playTimestamp + "");
            params.put("game_len", viewContorl.getSecond() + "");
        }
        CommonParamsHelper.addCommonParams(this, params);
        presenter.gamePlay(params, isStart);
        playReported = true;
    }

    /**
     * Tells the page the ad failed, whatever the current stage.
     */
    @Override
    public void onAdFailed() {
        notifyAdPlayResult(false);
    }

    /**
     * A gameId that is not numeric skips the statistics call silently. When rewardEnabled is
     * false, the limit dialog opens and no end report is sent.
     */
    @Override
    public void onViewClick() {
        if (!StringUtils.isBlank(gameId)) {
            try {
                StatisticsReporter.reportGame(this, Integer.parseInt(gameId), 4);
            } catch (Exception e) {
            }
        }
        if (!viewContorl.rewardEnabled) {
            dailyLimitDialog.show();
            return;
        }
        reportGamePlay(false);
        reportGamePlay(false);
    }


    @Override
    protected Class<GameX5WebViewPresent> getPresenterClass() {
        return GameX5WebViewPresent.class;
    }

    @Override
    protected Class<GamePlayView> getViewClass() {
        return GamePlayView.class;
    }

    /**
     * Every loaded ad is first reported by reportAdGet. In stage 1 the click and statistics are
     * reported and the reward fragment is shown. Stages 2 and 3 pass the ad on only while their
     * dialog is showing and the activity is not finishing; stage 0 does nothing.
     */
    @Override
    public void onVideoAdLoaded(AdData adData, AdItemBean itemBean) {
        reportAdGet(itemBean);
        EtLogger.debug("onVideoBeanLoaded");
        switch (adStage) {
            case 1:
                reportAdClick(itemBean);
                JSONObject json = new JSONObject();
                try {
                    json.put("ad_source", "2");
                    json.put("game_id", gameId);
                    StatisticsReporter.reportWithExtra(getContext(),
                            -108, 4,
                            "", json.toString(), "");
                } catch (Exception e) {
                }
                rewardAdWrapper = new AdDataWrapper(adData);
                KuaiMaRewardFragment fragment = new KuaiMaRewardFragment();
                fragment.setAdData(rewardAdWrapper);
                fragment.setCloseListener(new HorizontalRewardCloseListener(this, itemBean));
                fragment.show(getSupportFragmentManager(), "");
                break;
            case 2:
                if (dailyLimitDialog != null && dailyLimitDialog.isShowing() && !isFinishing()) {
                    dailyLimitDialog.showRewardAd(adData, itemBean);
                }
                break;
            case 3:
                if (inspireDialog != null && inspireDialog.isShowing() && !isFinishing()) {
                    inspireDialog.showRewardAd(adData, itemBean);
                }
                break;
        }
    }

    /**
     * An OK result for request code 4 forwards its AdItemBean extra to the loader; a missing extra
     * or bean is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                AdItemBean adItemBean = (AdItemBean) data.getExtras().get("AdItemBean");
                if (adItemBean == null) {
                    return;
                }
                if (adLoader != null) {
                    adLoader.onAdItemResult(adItemBean);
                }
            }
        }
    }

    /**
     * EventBus delivers this on the main thread. Type 0 creates a new loading dialog and replaces
     * the reference, types 1 and 2 dismiss it, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdLoaded(AdLoadEvent event) {
        switch (event.type) {
            case 0:
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                break;
            case 1:
                if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
                    loadingDialog.dismiss();
                }
                break;
            case 2:
                if (this.loadingDialog != null && this.loadingDialog.isShowing() && !isFinishing()) {
                    this.loadingDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Views must be bound before web_view_layout is used, and the web view is created before
        // the URL check so that onPause and onResume always find it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_web_view);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        webView = new BridgeWebView(this);
        // Clears any children from the layout, so the new web view is the only one.
        web_view_layout.removeAllViews();
        web_view_layout.addView(webView);

        adLoader = new AdLoader(this);
        adLoader.setAdListener(this);
        webUrl = getIntent().getStringExtra("webUrl");
        gameId = getIntent().getStringExtra("gameId");
        JSONObject obj = new JSONObject();
        try {
            obj.put("game_id", gameId);
            // This statistic is sent even when the URL turns out to be empty.
            StatisticsReporter.report(this, -4052, 4, "", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With no URL the activity finishes before the dialogs are built or the page is loaded.
        if (TextUtils.isEmpty(webUrl)) {
            finish();
            return;
        }
        // Hidden until onGamePlay answers the start report.
        viewContorl.setVisibility(View.GONE);
        viewContorl.setOnViewClick(this);
        initDialogs();
        initWebView();

    }

    /**
     * Dismisses the exit dialog and unregisters from EventBus. The web view is detached from its
     * parent before it is destroyed, and the cache is cleared only in debug builds. Clearing the
     * loader's listener keeps late ad callbacks from reaching this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            if (AppConfig2.DEBUG) {
                webView.clearCache(true);
            }

            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.removeAllViews();

            webView.destroy();
        }
        if (adLoader != null)
            adLoader.setAdListener(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key presses are consumed here and never reach the base handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tells the page through the bridge that the view is disabled; the web view itself is not
     * paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        webView.callHandler("webViewDisable", "", null);
    }

    /**
     * Resumes the web view and tells the page through the bridge that it is enabled again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        webView.callHandler("webViewEnable", "", null);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The extra names must match the ones onCreate reads.
     */
    public static void start(Activity from, String url, String gameId) {
        Intent intent = new Intent(from, GameX5HorizontalWebViewActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("gameId", gameId);
        from.startActivity(intent);
    }

    /**
     * Sends the score as a long together with game_id, uid and the common parameters.
     */
    void reportScore(long score) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("game_id", gameId);

        params.put("uid", UserInfoHelper.getInstance(this).getUid());
        params.put("score", score);
        CommonParamsHelper.addCommonParams(this, params);
        presenter.rankingGameAdd(params);

    }

    /**
     * Builds the same fields as reportAdClick but without the stage check, so every loaded ad with
     * a gameId and master_enum is reported.
     */
    private void reportAdGet(AdItemBean itemBean) {
        if (StringUtils.isEmpty(gameId) || TextUtils.isEmpty(itemBean.getMaster_enum())) {
            return;
        }
        HashMap params = new HashMap<>();
        params.put("ad_id", itemBean.getAd_id());
        params.put("game_id", gameId);
        params.put("master_enum", itemBean.getMaster_enum());
        params.put("space", itemBean.getSpace());
        params.put("uid", UserInfoHelper.getInstance(this).getUid());
        params.put("position", itemBean.getPosition() + "");
        CommonParamsHelper.addCommonParams(this, params);
        presenter.adGetReport(params);
    }

    /**
     * From API 19 onward the page function is run with evaluateJavascript and its result is
     * ignored; older versions load it as a javascript: URL.
     */
    public void notifyAdPlayResult(boolean success) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (success) {
                webView.evaluateJavascript("javascript:adPlaySuccess()", value -> {
                });
            } else {
                webView.evaluateJavascript("javascript:adPlayError()", value -> {
                });
            }
        } else {
            if (success) {
                webView.loadUrl("javascript:adPlaySuccess()");
            } else {
                webView.loadUrl("javascript:adPlayError()");
            }
        }

    }

    /**
     * The server's answer to reportGamePlay. isStart true means the start was accepted. False
     * answers an end report, and daily_limit then chooses stage 2 (limit dialog) or stage 3
     * (finished, inspire dialog).
     */
    @Override
    public void onGamePlay(GamePlayBean gamePlayBean, boolean isStart) {
        // Clearing the flag allows the next play report.
        playReported = false;
        if (isStart) {
            viewContorl.setVisibility(View.VISIBLE);
            if (UserInfoHelper.getInstance(this).needShowGuide()) {
                showGuide();
            }
            // Chooses the double-reward display mode for the control.
            if (gamePlayBean.data.isIs_double()) {
                viewContorl.setModle(ProgressView.Modle.DOUBLEPRISE);
            } else {
                viewContorl.setModle(ProgressView.Modle.NORMAL);
            }
            playTimestamp = gamePlayBean.data.getTimestamp();
            // Under the daily limit, the ad list is kept and the method returns early; both
            // branches set the bean, refresh the control and store timeLen.
            if (gamePlayBean.data.isDaily_limit()) {
                adInfoList = gamePlayBean.data.getAd_info_list();
                viewContorl.progressView.setDailyLimit(true);
                viewContorl.setGamePlayBean(gamePlayBean);
                viewContorl.refresh();
                timeLen = gamePlayBean.data.getTime_len();
                return;
            }
            viewContorl.progressView.setDailyLimit(false);
            viewContorl.setGamePlayBean(gamePlayBean);
            viewContorl.refresh();
            timeLen = gamePlayBean.data.getTime_len();

        } else {
            // The next task's timestamp replaces playTimestamp, so the next end report and reward
            // callback carry it.
            if (gamePlayBean.data.getNext_task() != null)
                playTimestamp = gamePlayBean.data.getNext_task().getTimestamp();
            if (gamePlayBean.data.isDaily_limit()) {
                //阶段2
                viewContorl.progressView.setDailyLimit(true);
                viewContorl.setFinishState(false);
                viewContorl.setGamePlayBean(gamePlayBean);
                timeLen = gamePlayBean.data.getTime_len();
                // The stage is set before the ads load, so their callbacks are routed to the limit
                // dialog.
                adStage = 2;
                dailyLimitDialog.show();
                viewContorl.refresh();
                if (gamePlayBean.data.getAd_info_list() != null && gamePlayBean.data.getAd_info_list().size() > 0) {
                    adLoader.loadAds(gamePlayBean.data.getAd_info_list());
                }

                // A toast is shown only when coins were granted.
                if (gamePlayBean.data.getCoins() > 0) {
                    showToast(gamePlayBean.data.getCoins() + "金币已发放到您的账户");
                }
            } else {
                //阶段3
                viewContorl.progressView.setDailyLimit(false);
                viewContorl.setFinishState(true);
                viewContorl.refresh();
                inspireDialog.setRewardText(gamePlayBean.data.getInspire_btn() + "");
                inspireDialog.show();
                inspireDialog.showRiseNumber(gamePlayBean.data.getCoins());
                // Set before the ads load, so ad callbacks reach the inspire dialog.
                adStage = 3;
                if (gamePlayBean.data.getAd_info_list() != null && gamePlayBean.data.getAd_info_list().size() > 0) {
                    adLoader.loadAds(gamePlayBean.data.getAd_info_list());
                }
            }
        }
    }


    @Override
    public void onSecondVideoLoaded(AdItemBean adItemBean) {
        reportAdGet(adItemBean);
        EtLogger.debug("onSencondVideoLoaded : " + adItemBean.getMaster_enum());
        switch (adStage) {
            case 1:
                reportAdClick(adItemBean);
                JSONObject json = new JSONObject();
                try {
                    if (adItemBean.getMaster_enum().contains("TOUTIAO")) {
                        json.put("ad_source", "1");
                    } else {
                        json.put("ad_source", "3");
                    }
                    json.put("game_id", gameId);
                    StatisticsReporter.reportWithExtra(getContext(),
                            -108, 4,
                            "", json.toString(), "");
                } catch (Exception e) {
                }
                adLoader.showAd(this, adItemBean, false);
                break;
            case 2:
                if (dailyLimitDialog != null && dailyLimitDialog.isShowing() && !isFinishing()) {
                    dailyLimitDialog.showMasterAd(adItemBean);
                }
                break;
            case 3:
                if (inspireDialog != null && inspireDialog.isShowing() && !isFinishing()) {
                    inspireDialog.showMasterAd(adItemBean);
                }
                break;
        }
    }

    /**
     * isStart false opens the exit dialog with the seconds still missing. For example, timeLen
     * 300 and 120 counted seconds gives 180, and the value is 0 once reached. True keeps the
     * control visible, marked finished, with progress disabled.
     */
    @Override
    public void onGameClose(boolean isStart, GamePlayBean gamePlayBean) {
        // Clearing the flag allows the next play report.
        playReported = false;
        if (!isStart) {
            int secondsLeft = 0;
            // Without a bean, or once the counted seconds reach timeLen, the dialog gets 0.
            if (gamePlayBean != null && timeLen > viewContorl.getSecond()) {
                secondsLeft = timeLen - viewContorl.getSecond();
            }
            viewContorl.refresh();
            exitDialog = new ExitRewardDialog(this, secondsLeft);
            exitDialog.setAdListener(new HorizontalAdCallbackType1(this));
            exitDialog.show();

            // Requests the ads that the exit dialog shows.
            presenter.getAdInfo(this, "GAME_OUT_NO_REWARD", "1");
        } else {
            if (isStart) {
                viewContorl.setVisibility(View.VISIBLE);
                viewContorl.refresh();
                viewContorl.setFinishState(true);
                viewContorl.setProgressEnable(false);
            }
        }
    }

    @Override
    public void onNewAdInfo(NewAdInfoBean newAdInfoBean) {
        adStage = 1;
        adLoader.loadAds(newAdInfoBean.data);
        if (newAdInfoBean == null || newAdInfoBean.data == null || newAdInfoBean.data.size() <= 0) {
            notifyAdPlayResult(false);
        }
    }

    @Override
    public void onActivityAdInfo(ActivityAdInfoBean activityAdInfoBean) {
        if (activityAdInfoBean == null || activityAdInfoBean.data.size() <= 0) {
            return;
        }
        adLoader.loadAds(activityAdInfoBean.data);
    }

    @Override
    public void onLiyueAdLoaded(AdData adData, AdItemBean adItemBean) {
        reportAdGet(adItemBean);
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.showLiyueAd(adData, adItemBean);
            return;
        }
        switch (adStage) {
            case 1:
                break;
            case 2:
                if (dailyLimitDialog != null && dailyLimitDialog.isShowing() && !isFinishing()) {
                    dailyLimitDialog.showLiyueAd(adData, adItemBean);
                }
                break;
            case 3:
                if (inspireDialog != null && inspireDialog.isShowing() && !isFinishing()) {
                    inspireDialog.showLiyueAd(adData, adItemBean);
                }
                break;
        }
    }

    @Override
    public void onToutiaoAdLoaded(TTAdBean ttAdBean, AdItemBean adItemBean) {
        reportAdGet(adItemBean);
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.showToutiaoAd(ttAdBean, adItemBean);
            return;
        }
        switch (adStage) {
            case 1:
                break;
            case 2:
                if (dailyLimitDialog != null && dailyLimitDialog.isShowing() && !isFinishing()) {
                    dailyLimitDialog.showToutiaoAd(ttAdBean, adItemBean);
                }
                break;
            case 3:
                if (inspireDialog != null && inspireDialog.isShowing() && !isFinishing()) {
                    inspireDialog.showToutiaoAd(ttAdBean, adItemBean);
                }
                break;
        }
    }

    @Override
    public void onAdReward(AdItemBean adItemBean) {
        if (adStage == 1) {
            notifyAdPlayResult(true);
        }
        if (adStage == 2 || adStage == 3) {
            HashMap params = new HashMap<>();
            if (adLoader != null && adItemBean != null) {
                params.put("uid", UserInfoHelper.getInstance(this).getUid());
                params.put("ad_master", "" + adItemBean.getMaster_enum());
                params.put("ad_space", "" + adItemBean.getSpace());
                params.put("ad_position", "" + adItemBean.getPosition());
                params.put("timestamp", playTimestamp + "");
                CommonParamsHelper.addCommonParams(this, params);
                presenter.inpriseCallback(params, adItemBean);
            }
        }
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onLoadComplete() {

    }
}
