/*
 * Runs a web game from a URL given in the launch intent inside a JS-bridge web view, and ties it
 * to play-time reporting and several ad flows. The page calls registered bridge handlers to ask
 * for ads and push scores. The activity tells the page about pause, resume and ad results. Play
 * reports go to the presenter, whose results show or update the progress control, the daily-limit
 * dialog, the inspire dialog or the exit dialog. The shared state field routes every ad-ready
 * callback: 1 plays the ad for the page, 2 and 3 bind it into the open dialog. While the exit
 * dialog is showing, internal and TOUTIAO feed ads go to it first.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.app.config.AppConfig2;
import cn.lannenia.wlgame.base.event.AdLoadEvent;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.sdk.ad.data.AdDataWrapper;
import cn.lannenia.wlgame.common.ad.AdLoader;
import cn.lannenia.wlgame.common.ad.AdListener;
import cn.lannenia.wlgame.component.base.jsbridge.BridgeWebView;
import cn.lannenia.wlgame.component.base.jsbridge.BridgeWebViewClient;
import cn.lannenia.wlgame.component.base.jsbridge.DefaultBridgeHandler;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.component.dialog.DailyLimitDialog;
import cn.lannenia.wlgame.component.dialog.ExitAdDialog;
import cn.lannenia.wlgame.component.dialog.InspireDialog;
import cn.lannenia.wlgame.component.dialog.KuaiMaRewardFragment;
import cn.lannenia.wlgame.component.dialog.LoadingDialog;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.gamelist.view.GamePlayView;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.GamePlayBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfo;
import cn.lannenia.wlgame.module.game.bean.NewAdInfoBean;
import cn.lannenia.wlgame.module.game.present.GameX5WebViewPresent;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.guideview.GuideCompent;
import cn.lannenia.wlgame.other.guideview.GuideView;
import cn.lannenia.wlgame.other.widget.ProgressDragView;
import cn.lannenia.wlgame.other.widget.ProgressView;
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

public class GameX5WebViewActivity extends BaseMvpActivity< GameX5WebViewPresent, GamePlayView > implements GamePlayView, ProgressDragView.ProgressDragListener, AdListener {
    @BindView( R.id.cl_ad_parent_small )
    ConstraintLayout cl_ad_parent_small;
    /**
     * Created in code in onCreate rather than bound, then put in web_view_layout after that layout
     * is cleared, so the layout holds only this instance.
     */
    BridgeWebView web_wx_game;
    @BindView( R.id.view_contorl )
    ProgressDragView viewContorl;
    @BindView( R.id.web_view_layout )
    FrameLayout web_view_layout;
    String webUrl;
    @BindView( R.id.img_ad_small )
    ImageView img_ad_small;
    @BindView( R.id.img_ad_type )
    ImageView img_ad_type;
    @BindView( R.id.tv_ad_title_small )
    TextView tv_ad_title_small;
    @BindView( R.id.tv_watch_detail )
    TextView tv_watch_detail;
    @BindView( R.id.tv_wx_btn_photo )
    TextView tv_wx_btn_photo;
    private DailyLimitDialog limitDialog;
    private InspireDialog inspireDialog;
    /**
     * Server timestamp from the start result. The end result's next task may replace it. It is
     * sent with the end play report and with the reward callback reports of states 2 and 3.
     */
    private long gameTimestamp = 0;
    /**
     * Guards reportGamePlay so only one play request is in flight. onGamePlayResult and
     * onPlayFinished clear it when a result arrives.
     */
    private boolean reporting = false;
    /**
     * Set to 1 in onNewAdInfoLoaded and to 2 or 3 by the end branch of onGamePlayResult. Nothing
     * in this class sets it back to 0.
     */
    private int state = 0;     //0 初始，1 游戏内广告，2 每日上限弹窗，3 激励弹窗
    String gameId;
    private AdDataWrapper rewardAd;
    private LoadingDialog loadingDialog;
    AdLoader adHelper;
    /**
     * Playable length taken from time_len. onPlayFinished subtracts the played seconds from it to
     * offer the remaining time in the exit dialog.
     */
    private int timeLength = 0;
    /**
     * Ensures the first-play report is sent only on the first onPageFinished, even if the page or
     * its frames finish loading again.
     */
    boolean pageReported = false;
    private ExitAdDialog exitDialog;
    private ArrayList<NewAdInfo> adInfoList;
    private View.OnTouchListener touchListener = new WebViewTouchListener(this);
    /**
     * Touch coordinates passed to handleClick when the small internal ad banner is clicked.
     */
    float downX, downY, upX, upY;

    @Override
    protected Class< GameX5WebViewPresent > getPresenterClass() {
        return GameX5WebViewPresent.class;
    }

    @Override
    protected Class< GamePlayView > getViewClass() {
        return GamePlayView.class;
    }

    /**
     * Acts only while state is 1, the in-game ad flow started by the page. Type 0 creates and
     * shows a fresh loading dialog. Types 1 and 2 dismiss it if it is still showing and the
     * activity is not finishing. Any other type is ignored.
     */
    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onAdLoaded(AdLoadEvent event) {
        if (state != 1) {
            return;
        }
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
                if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
                    loadingDialog.dismiss();
                }
                break;
            default:
        }
    }

    /**
     * The order matters. EventBus registration comes before the early return, so the unconditional
     * unregister in onDestroy always matches it. The web view exists before any lifecycle callback
     * uses it. Dialogs and the web view are only set up when a URL was given.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_web_view);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        adHelper = new AdLoader(this);
        adHelper.setAdListener(this);
        web_wx_game = new BridgeWebView(this);
        web_view_layout.removeAllViews();
        web_view_layout.addView(web_wx_game);
        webUrl = getIntent().getStringExtra("webUrl");
        gameId = getIntent().getStringExtra("gameId");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_id", gameId);
            // The open event is reported with the game id before the URL check, so a launch with
            // an empty URL is still counted.
            StatisticsReporter.reportEvent(this, -4052, 4, "", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A missing or empty URL closes the screen before initWebView and initDialogs run, so
        // neither dialog is created in that case.
        if (TextUtils.isEmpty(webUrl)) {
            finish();
            return;
        }
        // The progress control stays hidden until the start result of onGamePlayResult makes it
        // visible.
        viewContorl.setVisibility(View.GONE);
        viewContorl.setOnViewClick(this);
        initWebView();
        initDialogs();
    }

    /**
     * Builds one guide bubble below the progress control's target view, offset by the two
     * dimension resources. The got-it button records in UserInfoHelper that the guide was seen, so
     * needShowGuide can stop it next time, and then hides the bubble.
     */
    private void showGuide() {
        List< GuideCompent > components = new ArrayList<>();
        GuideCompent guideCompent = new GuideCompent(GameX5WebViewActivity.this)
                .setOrientation(GuideCompent.Orientation.BOTTOM)
                .setLayoutId(R.layout.layout_guide_inner_game)
                .setOffset(0, getResources().getDimension(R.dimen.common_len_220px), getResources().getDimension(R.dimen.common_len_32px), 0);
        components.add(guideCompent);
        GuideView guideView = new GuideView(GameX5WebViewActivity.this, components, viewContorl.targetView, false, true);
        guideView.setType(GuideView.Type.ROUND);
        guideCompent.contentView.findViewById(R.id.tv_kown).setOnClickListener(v -> {
            UserInfoHelper.getInstance(GameX5WebViewActivity.this).setGuideShown();
            guideView.setVisibility(View.GONE);
        });
        ViewGroup root = findViewById(android.R.id.content);
        // Adds the guide to the content root only if it has no parent yet.
        if (guideView.getParent() == null) {
            root.addView(guideView);
        }
    }

    /**
     * Both dialogs are created once, with the game id, and reused by onGamePlayResult and
     * onCloseRequested. They must exist before a play result arrives.
     */
    private void initDialogs() {
        inspireDialog = new InspireDialog(this, gameId);
        inspireDialog.setListener(new AdCallbackType2Web(this));
        limitDialog = new DailyLimitDialog(this, gameId);
        limitDialog.setListener(new RewardAdCallback(this));
    }

    /**
     * Settings, touch listener, default handler and client are all in place before loadUrl, so the
     * page's first bridge calls and its onPageFinished are handled. Both SDK branches install the
     * same handler and client.
     */
    private void initWebView() {
        web_wx_game.initSettings();
        web_wx_game.setOnTouchListener(new WebViewTouchHideListener(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            web_wx_game.setDefaultHandler(new DefaultBridgeHandler());
            web_wx_game.setWebViewClient(new GameWebViewClient(web_wx_game));
        } else {
            web_wx_game.setDefaultHandler(new DefaultBridgeHandler());
            web_wx_game.setWebViewClient(new GameWebViewClient(web_wx_game));
        }

        // Page-side handler names are bound here: playAd, showImageAd, closeImageAd and pushScore.
        // The page must call exactly these names.
        web_wx_game.registerHandler("playAd", new WebViewReloadHandler(this));
        web_wx_game.registerHandler("showImageAd", new AdInfoRequestHandler(this));
        web_wx_game.registerHandler("closeImageAd", new HideSmallAdHandler(this));
        web_wx_game.registerHandler("pushScore", new WebViewTimeoutJsHandler(this));

        web_wx_game.loadUrl(webUrl);
    }

    /**
     * Packs the URL and game id under the same extra keys that onCreate reads back.
     */
    public static void launch(Activity context, String wxPath, String gameId) {
        Intent intent = new Intent(context, GameX5WebViewActivity.class);
        intent.putExtra("webUrl", wxPath);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    /**
     * Every reward ad that is ready is first reported as fetched. In state 1 it is wrapped,
     * reported as clicked and as event -108 with ad_source "2", then shown in a
     * KuaiMaRewardFragment whose listener gets the ad item. In states 2 and 3 it is bound into the
     * matching dialog only if that dialog is showing and the activity is not finishing. In any
     * other state only the fetch report is sent.
     */
    @Override
    public void onRewardAdReady(AdData adData, AdItemBean adItemBean) {
        reportAdGet(adItemBean);
        switch (state) {
            case 1:
                rewardAd = new AdDataWrapper(adData);
                reportAdClick(adItemBean);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("ad_source", "2");
                    jsonObject.put("game_id", gameId);
                    StatisticsReporter.reportEventWithExtra(getContext(), -108, 4, "", jsonObject.toString(), "");
                } catch (Exception e) {

                }

                KuaiMaRewardFragment kuaiMaRewardFragment = new KuaiMaRewardFragment();
                kuaiMaRewardFragment.setRewardAd(rewardAd);
                kuaiMaRewardFragment.setRewardListener(new RewardAdListener(this, adItemBean));
                kuaiMaRewardFragment.show(getSupportFragmentManager(), "");
                break;
            case 2:
                if (limitDialog != null && limitDialog.isShowing() && !isFinishing()) {
                    limitDialog.bindRewardAd(adData, adItemBean);
                }
                break;
            case 3:
                if (inspireDialog != null && inspireDialog.isShowing() && !isFinishing()) {
                    inspireDialog.bindRewardAd(adData, adItemBean);
                }
                break;
        }
    }

    /**
     * Handles only request code 4 with RESULT_OK and extras. The AdItemBean stored under the key
     * "AdItemBean" is handed to the ad loader's handleAdResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            AdItemBean adItemBean = ( AdItemBean ) data.getExtras().get("AdItemBean");
            if (adItemBean != null && adHelper != null) {
                adHelper.handleAdResult(adItemBean);
            }
        }
    }

    /**
     * Dismisses the exit dialog and unregisters from EventBus. When the cache config flag is on,
     * it clears the web cache. The web view is detached from its parent before its children are
     * removed and it is destroyed, so no layout keeps holding a destroyed view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        if (web_wx_game != null) {
            if (AppConfig2.DEFAULT_ENABLE_CACHE) {
                web_wx_game.clearCache(true);
            }
            ViewParent parent = web_wx_game.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(web_wx_game);
            }
            web_wx_game.removeAllViews();
            web_wx_game.destroy();
        }
    }

    /**
     * A back key-down is consumed, so the back button never reaches default handling and cannot
     * close the game. All other keys pass to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When isStart is false, an exit dialog offers the seconds still left to play and an exit ad
     * is requested. When isStart is true, the progress control is shown as finished and can no longer be
     * dragged.
     */
    @Override
    public void onPlayFinished(boolean isStart, GamePlayBean gamePlayBean) {
        // The play request has returned, so a new report may be sent.
        reporting = false;
        if (!isStart) {
            // Example: timeLength 300 and 120 seconds played give 180 seconds left. If play
            // reached or passed timeLength, or the result is null, the dialog gets 0.
            int secondsLeft = 0;
            if (gamePlayBean != null) {
                if (timeLength > viewContorl.getSecond()) {
                    secondsLeft = (timeLength - viewContorl.getSecond());
                }
            }
            viewContorl.refresh();
            exitDialog = new ExitAdDialog(this, secondsLeft);
            exitDialog.setListener(new ExitDialogListener(this));

            if (gamePlayBean != null) {
                GamePlayBean.GamePlay gamePlay = gamePlayBean.data;
                if (gamePlay != null) {
                    if (gamePlayBean.data.getDialog_border_url() != null) {
                        exitDialog.setImageUrl(gamePlayBean.data.getDialog_border_url());
                    }
                }
            }
            exitDialog.show();
            // Asks for an ad for the "GAME_OUT_NO_REWARD" space after the exit dialog is showing.
            // Because of this, internal and TOUTIAO feed ads that arrive later bind into the exit
            // dialog before any other routing.
            presenter.getAdInfo(this, "GAME_OUT_NO_REWARD", "1");
        } else {
            if (isStart) {
                viewContorl.setVisibility(View.VISIBLE);
                viewContorl.refresh();
                viewContorl.setFinished(true);
                viewContorl.setProgressEnable(false);
            }
        }
    }

    /**
     * Tells the page through the bridge that the view is inactive. onResume resumes the web view
     * and sends the matching enable call.
     */
    @Override
    protected void onPause() {
        super.onPause();
        web_wx_game.callHandler("webViewDisable", "", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        web_wx_game.onResume();
        web_wx_game.callHandler("webViewEnable", "", null);
    }

    /**
     * Sends a click report only for the state 1 ad flow with a non-empty game id and master enum,
     * and does nothing otherwise. The position is sent as a string, and common params are added
     * last.
     */
    private void reportAdClick(AdItemBean adItemBean) {
        if (state != 1 || StringUtils.isEmpty(gameId) || TextUtils.isEmpty(adItemBean.getMaster_enum())) {
            return;
        }
        HashMap params = new HashMap<>();
        params.put("ad_id", adItemBean.getAd_id());
        params.put("game_id", gameId);
        params.put("master_enum", adItemBean.getMaster_enum());
        params.put("space", adItemBean.getSpace());
        params.put("uid", UserInfoHelper.getInstance(this).getUid());
        params.put("position", "" + adItemBean.getPosition());
        CommonParamsHelper.addCommonParams(this, params);
        presenter.adClickReport(params);
    }

    // Package access to the private click report for the helper classes of this screen.
    static void sendAdClick(GameX5WebViewActivity activity, AdItemBean adItemBean) {
        activity.reportAdClick(adItemBean);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * First reports a simple event keyed by the game id parsed as an int. A non-numeric id makes
     * parseInt throw, the catch swallows it, and the event is skipped. When dragging is disabled,
     * set when onPlayFinished was told isStart, the daily-limit dialog opens. Otherwise the
     * end-of-play report is sent.
     */
    @Override
    public void onCloseRequested() {
        if (!StringUtils.isBlank(gameId)) {
            try {
                StatisticsReporter.reportSimpleEvent(GameX5WebViewActivity.this, Integer.parseInt(gameId), 4);
            } catch (Exception e) {
            }
        }

        if (!viewContorl.progressEnable) {
            limitDialog.show();
        } else {
            reportGamePlay(false);
        }
    }

    @Override
    public void onDismissed() {
    }

    /**
     * The first play sends only game_id and taskKey "play_game". Later reports add the stored
     * timestamp and the seconds played as game_len. Example: 95 seconds played sends game_len
     * "95". The in-flight flag is set after the request is handed to the presenter and cleared by
     * either result callback.
     */
    private void reportGamePlay(boolean isFisrtPlay) {
        if (reporting) {
            return;
        }
        HashMap params = new HashMap<>();
        params.put("game_id", gameId + "");
        params.put("taskKey", "play_game");
        if (!isFisrtPlay) {
            params.put("timestamp", gameTimestamp + "");
            params.put("game_len", viewContorl.getSecond() + "");
        }
        CommonParamsHelper.addCommonParams(this, params);
        presenter.gamePlay(params, isFisrtPlay);
        reporting = true;
    }

    /**
     * Works like onRewardAdReady for non-reward ads. In state 1 the event -108 uses ad_source "1"
     * when the master enum contains "TOUTIAO" and "3" otherwise. The ad loader then shows the ad,
     * and its outcome comes back through onAdCallback or onAdPlayError.
     */
    @Override
    public void onAdReady(AdItemBean adItemBean) {
        reportAdGet(adItemBean);
        switch (state) {
            case 1:
                reportAdClick(adItemBean);

                JSONObject jsonObject = new JSONObject();
                try {
                    if (adItemBean.getMaster_enum().contains("TOUTIAO")) {
                        jsonObject.put("ad_source", "1");
                    } else {
                        jsonObject.put("ad_source", "3");
                    }
                    jsonObject.put("game_id", gameId);
                    StatisticsReporter.reportEventWithExtra(getContext(), -108, 4, "", jsonObject.toString(), "");
                } catch (Exception e) {

                }

                adHelper.showAd(this, adItemBean, false);
                break;
            case 2:
                if (limitDialog != null && limitDialog.isShowing() && !isFinishing()) {
                    limitDialog.bindAdItem(adItemBean);
                }
                break;
            case 3:
                if (inspireDialog != null && inspireDialog.isShowing() && !isFinishing()) {
                    inspireDialog.bindAdItem(adItemBean);
                }
                break;
        }
    }

    /**
     * In state 1 a finished ad tells the page adPlaySuccess. In states 2 and 3 it sends the reward
     * callback with uid, ad master, space, position and the current game timestamp. That callback
     * is sent only when the ad loader and the ad item are both non-null.
     */
    @Override
    public void onAdCallback(AdItemBean adItemBean) {
        if (state == 1) {
            notifyAdPlayResult(true);
        }
        if (state == 2 || state == 3) {
            HashMap params = new HashMap<>();
            if (adHelper != null) {
                if (adItemBean != null) {
                    params.put("uid", UserInfoHelper.getInstance(this).getUid());
                    params.put("ad_master", adItemBean.getMaster_enum() + "");
                    params.put("ad_space", adItemBean.getSpace() + "");
                    params.put("ad_position", adItemBean.getPosition() + "");
                    params.put("timestamp", gameTimestamp + "");
                    CommonParamsHelper.addCommonParams(this, params);
                    presenter.inpriseCallback(params, adItemBean);
                }
            }
        }
    }

    /**
     * Sends the page's score with the game id and uid. The score is stored as a long, not as a
     * string.
     */
    void reportRankingScore(long score) {
        HashMap< String, Object > params = new HashMap<>();
        params.put("game_id", gameId);
        params.put("uid", UserInfoHelper.getInstance(this).getUid());
        params.put("score", score);
        CommonParamsHelper.addCommonParams(this, params);
        presenter.rankingGameAdd(params);
    }

    // Package access to the private score report for the helper classes of this screen.
    static void addRankingScore(GameX5WebViewActivity activity, long score) {
        activity.reportRankingScore(score);
    }

    /**
     * isStart selects between the start result and the end result. At start, the server timestamp and
     * the time length are kept for later reports. At end, the next task's timestamp replaces the
     * old one when present, and one of two dialogs opens.
     */
    @Override
    public void onGamePlayResult(GamePlayBean gamePlayBean, boolean isStart) {
        // Either result ends the in-flight play request.
        reporting = false;
        if (isStart) {
            viewContorl.setVisibility(View.VISIBLE);

            // A double-reward result switches the progress view to DOUBLEPRISE mode. Any other
            // result uses NORMAL.
            if (gamePlayBean.data.isIs_double()) {
                viewContorl.setModle(ProgressView.Modle.DOUBLEPRISE);
            } else {
                viewContorl.setModle(ProgressView.Modle.NORMAL);
            }

            if (UserInfoHelper.getInstance(GameX5WebViewActivity.this).needShowGuide()) {
                showGuide();
            }
            // This timestamp is kept and sent with the later end-of-play report.
            gameTimestamp = gamePlayBean.data.getTimestamp();
            // The two start branches differ only in the daily-limit flag and in keeping the ad
            // info list. Both hand the result to the control, redraw it and store time_len.
            if (gamePlayBean.data.isDaily_limit()) {
                adInfoList = gamePlayBean.data.getAd_info_list();
                viewContorl.progressView.setDailyLimit(true);
                viewContorl.setGamePlay(gamePlayBean);
                viewContorl.refresh();
                timeLength = gamePlayBean.data.getTime_len();
            } else {
                viewContorl.progressView.setDailyLimit(false);
                viewContorl.setGamePlay(gamePlayBean);
                viewContorl.refresh();
                timeLength = gamePlayBean.data.getTime_len();
            }
        } else {
            // A next task supplies the timestamp for the next end report. Without one, the old
            // timestamp stays.
            if (gamePlayBean.data.getNext_task() != null) {
                gameTimestamp = gamePlayBean.data.getNext_task().getTimestamp();
            }
            if (gamePlayBean.data.isDaily_limit()) {
                viewContorl.progressView.setDailyLimit(true);
                viewContorl.setFinished(false);
                viewContorl.setGamePlay(gamePlayBean);
                timeLength = gamePlayBean.data.getTime_len();
                // State 2 is set and the dialog shown before loadAds. Ad callbacks check both the
                // state and isShowing, so an ad that arrives then binds into the limit dialog.
                state = 2;
                limitDialog.setImageUrl(gamePlayBean.data.getDialog_border_url());
                limitDialog.show();
                if (gamePlayBean.data.getAd_info_list() != null && gamePlayBean.data.getAd_info_list().size() > 0) {
                    adHelper.loadAds(gamePlayBean.data.getAd_info_list());
                }
                viewContorl.refresh();
                // The coin toast appears only when the result grants more than zero coins.
                if (gamePlayBean.data.getCoins() > 0) {
                    showToast(gamePlayBean.data.getCoins() + "金币已发放到您的账户");
                }
            } else {
                viewContorl.progressView.setDailyLimit(false);
                viewContorl.setFinished(true);
                viewContorl.refresh();
                inspireDialog.setButtonText(gamePlayBean.data.getInspire_btn() + "");
                inspireDialog.setImageUrl(gamePlayBean.data.getDialog_border_url());
                inspireDialog.show();
                inspireDialog.setCoins(gamePlayBean.data.getCoins());
                // State 3 is set after the inspire dialog is shown and before its ads are
                // requested, so arriving ads bind into this dialog.
                state = 3;

                if (gamePlayBean.data.getAd_info_list() != null && gamePlayBean.data.getAd_info_list().size() > 0) {
                    adHelper.loadAds(gamePlayBean.data.getAd_info_list());
                }
            }
        }
    }

    /**
     * Calls the page's global adPlaySuccess or adPlayError function. On KitKat and later this uses
     * evaluateJavascript and ignores the returned value. Older versions load the same code as a
     * javascript: URL.
     */
    public void notifyAdPlayResult(boolean success) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (success) {
                web_wx_game.evaluateJavascript("javascript:adPlaySuccess()", value -> {
                });
            } else {
                web_wx_game.evaluateJavascript("javascript:adPlayError()", value -> {
                });
            }
        } else {
            if (success) {
                web_wx_game.loadUrl("javascript:adPlaySuccess()");
            } else {
                web_wx_game.loadUrl("javascript:adPlayError()");
            }
        }
    }

    @Override
    public void onAdPlayError() {
        notifyAdPlayResult(false);
    }

    /**
     * Entering state 1 makes ad-ready callbacks play the ad for the page instead of binding it
     * into a dialog. When the list is null or empty, the page is told at once that the ad failed.
     */
    @Override
    public void onNewAdInfoLoaded(NewAdInfoBean newAdInfoBean) {
        state = 1;
        adHelper.loadAds(newAdInfoBean.data);
        if (newAdInfoBean == null || newAdInfoBean.data == null || newAdInfoBean.data.size() <= 0) {
            notifyAdPlayResult(false);
        }
    }

    /**
     * Requests ads only when the activity ad list has at least one entry.
     */
    @Override
    public void onActivityAdInfoLoaded(ActivityAdInfoBean bean) {
        if (bean != null && bean.data.size() > 0) {
            adHelper.loadAds(bean.data);
        }
    }

    /**
     * Sends only the uid and the common params to the presenter's adGame call.
     */
    final void reportAdGameCallback() {
        HashMap< String, Object > params = new HashMap<>();
        params.put("uid", UserInfoHelper.getInstance(this).getUid());
        CommonParamsHelper.addCommonParams(this, params);
        presenter.adGame(params);
    }

    /**
     * Reports each ad that is ready, whatever the state. It needs a non-empty game id and master
     * enum, and otherwise sends nothing.
     */
    private void reportAdGet(AdItemBean adItemBean) {
        if (StringUtils.isEmpty(gameId) || TextUtils.isEmpty(adItemBean.getMaster_enum())) {
            return;
        }
        HashMap params = new HashMap<>();
        params.put("ad_id", adItemBean.getAd_id());
        params.put("game_id", gameId);
        params.put("master_enum", adItemBean.getMaster_enum());
        params.put("space", adItemBean.getSpace());
        params.put("uid", UserInfoHelper.getInstance(this).getUid());
        params.put("position", "" + adItemBean.getPosition());
        CommonParamsHelper.addCommonParams(this, params);
        presenter.adGetReport(params);
    }

    /**
     * Every ad that is ready is reported as fetched. While the exit dialog is showing, the ad
     * binds into it and nothing else happens. An ad whose space contains "GAME_INTERNAL" fills the
     * small in-game banner, reports exposure and event -100 with ad_source "2". Any other space is
     * routed by state to the limit or inspire dialog if that dialog is open.
     */
    @Override
    public void onInternalAdLoaded(AdData adData, AdItemBean bean) {
        reportAdGet(bean);
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.bindAd(adData, bean);
            return;
        }
        if (bean.getSpace().contains("GAME_INTERNAL")) {
            JSONObject jsonObject = new JSONObject();
            cl_ad_parent_small.setVisibility(View.VISIBLE);
            adData.reportExposure();
            try {
                jsonObject.put("ad_source", "2");
                jsonObject.put("id", gameId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            StatisticsReporter.reportEvent(GameX5WebViewActivity.this, -100, 30, "", jsonObject.toString());
            // The picture, ad mark and title are set only when there is at least one image URL.
            // Otherwise the banner shows without them.
            if (adData.imageUrls.size() >= 1) {
                ImageLoader.load(adData.imageUrls.get(0), img_ad_small);
                img_ad_type.setImageResource(R.drawable.icon_ad_liyue);
                tv_ad_title_small.setText("" + adData.title);
            }
            // A click passes the current time and the stored touch points to the ad, opens it, and
            // sends the same -100 event again.
            cl_ad_parent_small.setOnClickListener(view -> {
                if (adData != null) {
                    adData.handleClick(System.currentTimeMillis(), downX, downY, upX, upY);
                    adData.openAd(false);
                    StatisticsReporter.reportEventWithExtra(GameX5WebViewActivity.this, -100, 30, "", jsonObject.toString(), "");
                }
            });
            // A non-blank wxId shows the photo button and hides the watch-detail text. Otherwise
            // the reverse is shown.
            if (!StringUtils.isBlank(adData.wxId)) {
                tv_watch_detail.setVisibility(View.GONE);
                tv_wx_btn_photo.setVisibility(View.VISIBLE);
            } else {
                tv_watch_detail.setVisibility(View.VISIBLE);
                tv_wx_btn_photo.setVisibility(View.GONE);
            }
            tv_wx_btn_photo.setOnClickListener(view -> adData.onWxButtonClick());
        } else {
            switch (state) {
                case 2:
                    if (limitDialog != null && limitDialog.isShowing() && !isFinishing()) {
                        limitDialog.bindAd(adData, bean);
                    }
                    break;
                case 3:
                    if (inspireDialog != null && inspireDialog.isShowing() && !isFinishing()) {
                        inspireDialog.bindAd(adData, bean);
                    }
                    break;
            }
        }
    }

    /**
     * Bridge-aware client for the game page. It triggers the first-play report once, refuses pages
     * with SSL errors, and keeps URL loads handled by the bridge.
     */
    private class GameWebViewClient extends BridgeWebViewClient {

        public GameWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!pageReported) {
                reportGamePlay(true);
                pageReported = true;
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling the handler stops the load of any page with a certificate error.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The bridge superclass gets to handle the URL first. Returning true then stops the
            // web view from navigating to it by itself.
            super.shouldOverrideUrlLoading(view, url);
            return true;
        }
    }

    /**
     * Follows the same order as onInternalAdLoaded: the fetch report, then the exit dialog first,
     * then the "GAME_INTERNAL" banner, then state routing to the open dialog. For the banner the
     * event uses ad_source "1" and the TOUTIAO mark.
     */
    @Override
    public void onTouTiaoAdLoaded(TTAdBean adData, AdItemBean adItemBean) {
        reportAdGet(adItemBean);
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.bindTTAd(adData, adItemBean);
            return;
        }
        if (adItemBean.getSpace().contains("GAME_INTERNAL")) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ad_source", "1");
                jsonObject.put("id", gameId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            StatisticsReporter.reportEvent(GameX5WebViewActivity.this, -100, 30, "", jsonObject.toString());
            img_ad_type.setImageResource(R.drawable.icon_toutiao);
            cl_ad_parent_small.setVisibility(View.VISIBLE);
            tv_ad_title_small.setText("" + adData.getTitle());

            // The banner layout is the container, and it is also the only entry in both the
            // clickable list and the ignore list passed to the feed ad's registration.
            List< View > views = new ArrayList<>();
            List< View > ignoreViews = new ArrayList<>();
            views.add(cl_ad_parent_small);
            ignoreViews.add(cl_ad_parent_small);
            // Image binding and loading sit inside a try. If the image list throws, the banner
            // keeps its title without a picture and registration still runs.
            try {
                if (adData.getImageUrls().size() >= 1) {
                    img_ad_small.setVisibility(View.VISIBLE);
                    adData.bindInteraction(img_ad_small);
                    ImageLoader.load(adData.getImageUrls().get(0), img_ad_small);
                }
            } catch (Exception e) {

            }
            // Clicks on the registered banner reach AdCreativeClickListener, which receives the
            // same event JSON used for the exposure report.
            adData.getFeedAd().registerViewForInteraction(cl_ad_parent_small, views, ignoreViews, new AdCreativeClickListener(this, jsonObject));
        } else {
            switch (state) {
                case 2:
                    if (limitDialog != null && limitDialog.isShowing() && !isFinishing()) {
                        limitDialog.bindTTAd(adData, adItemBean);
                    }
                    break;
                case 3:
                    if (inspireDialog != null && inspireDialog.isShowing() && !isFinishing()) {
                        inspireDialog.bindTTAd(adData, adItemBean);
                    }
                    break;
            }
        }
    }
}
