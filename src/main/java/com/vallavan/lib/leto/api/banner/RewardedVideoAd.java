/*
 * Bridges the game's rewarded-video API calls (create, load, show) to ad loading, playback and
 * reward reporting. loadAd takes the next AdConfig from AdManager and dispatches on its type to an
 * SDK video, an API ad, an SDK-served API ad, a download task or an integral ad; every failure
 * goes through loadFallbackAd, which tries another config or ends with the default ad. The flags
 * showRequested, loaded, loading and shown are shared by all paths, and showIfNeeded displays only
 * when a show was requested and a load has finished, so show() may come before or after the load
 * completes. Close, skip, failure and task results reset these flags, send
 * onAppRewardedVideoAdClose to the game and log statistics. reportAdDot stores expose and click
 * report URLs on the current ad, and the SDK listener sends them once each.
 */
package com.vallavan.lib.leto.api.banner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.vallavan.lib.leto.Leto;
import com.vallavan.lib.leto.api.AbsModule;
import com.vallavan.lib.leto.api.LetoApi;
import com.vallavan.lib.leto.api.banner.view.VideoAdDialog;
import com.vallavan.lib.leto.config.AppConfig;
import com.vallavan.lib.leto.api.banner.AdViewProvider;
import com.vallavan.lib.leto.interfaces.IApiCallback;
import com.vallavan.lib.leto.interfaces.ILetoContainer;
import com.vallavan.lib.leto.interfaces.ILetoContainerProvider;
import com.vallavan.lib.leto.main.IntegralDownloadTaskActivity;
import com.vallavan.lib.leto.mgc.AppChannel;
import com.vallavan.lib.leto.mgc.bean.AddCoinResultBean;
import com.vallavan.lib.leto.mgc.bean.GetUserCoinResultBean;
import com.vallavan.lib.leto.mgc.model.MGCSharedModel;
import com.vallavan.lib.leto.mgc.thirdparty.IMintage;
import com.vallavan.lib.leto.mgc.thirdparty.MintageRequest;
import com.vallavan.lib.leto.mgc.thirdparty.MintageResult;
import com.vallavan.lib.leto.mgc.util.MGCApiUtil;
import com.vallavan.lib.leto.trace.LetoTrace;
import com.vallavan.lib.leto.utils.DeviceInfo;
import com.vallavan.lib.leto.utils.TimeUtil;
import com.vallavan.lib.leto.widget.AdReportView;
import com.leto.game.base.ad.AdManager;
import com.leto.game.base.ad.BaseVideoAd;
import com.leto.game.base.ad.IVideoAdListener;
import com.leto.game.base.ad.bean.AdConfig;
import com.leto.game.base.ad.bean.MgcAdDotRequestBean;
import com.leto.game.base.ad.bean.mgc.FallbackAd;
import com.leto.game.base.ad.bean.mgc.MgcAdBean;
import com.leto.game.base.ad.net.AdRequester;
import com.leto.game.base.ad.net.IAdCallback;
import com.leto.game.base.ad.net.MgcAdLoader;
import com.leto.game.base.bean.ThirdUser;
import com.leto.game.base.db.LoginControl;
import com.leto.game.base.http.HttpCallbackDecode;
import com.leto.game.base.http.SdkApi;
import com.leto.game.base.login.LoginManager;
import com.leto.game.base.statistic.AdInfo;
import com.leto.game.base.statistic.GameStatisticManager;
import com.leto.game.base.statistic.IntegralTaskReportManager;
import com.leto.game.base.statistic.StatisticEvent;
import com.leto.game.base.util.BaseAppUtil;
import com.leto.game.base.util.DataEncoder;
import com.leto.game.base.util.DialogUtil;
import com.leto.game.base.util.GameUtil;
import com.leto.game.base.util.LetoFileUtil;
import com.leto.game.base.util.MResource;
import com.leto.game.base.util.MacUtil;
import com.leto.game.base.util.NetUtil;
import com.leto.game.base.util.ToastUtil;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the three API names this module answers. Each has a same-named public method below
 * that takes the JSON argument string, a JS callback string and an IApiCallback.
 */
@LetoApi(names = {"RewardedVideoAd_create", "RewardedVideoAd_show", "RewardedVideoAd_load"})
public class RewardedVideoAd extends AbsModule implements AdDotListener {
    // Set by show() and cleared on close, skip, failure, ads-disabled and task results.
    // showIfNeeded requires it, so a finished load on its own never displays anything.
    boolean showRequested = false;
    // Dialog that plays API-type and default ads. It is dismissed before each new load or display
    // and on destroy.
    Dialog dialog;
    // SDK video object, created only for type-1 configs and for the SDK fallback inside
    // loadAdWithFallback. It is destroyed and nulled on every load failure so the next attempt
    // builds a fresh one.
    BaseVideoAd videoAd;
    // loaded is true once an ad is ready to display. loading blocks doLoad from starting a second
    // load chain while one is running. shown stops one request from displaying twice.
    private boolean loaded;
    private boolean loading;
    private boolean shown = false;
    AppConfig appConfig;
    // Ad currently loaded or playing. Load paths fill appId, posId and finalAdFrom, and
    // reportAdDot adds the platform report URLs that the listener later sends.
    MgcAdBean ad;
    IVideoAdListener videoAdListener;
    // Set in init from the app config and used to choose between the portrait and horizontal
    // placement ids.
    int orientation = Configuration.ORIENTATION_PORTRAIT;
    // exposed and clicked limit exposure and click reporting to once per ad. onDismissed resets
    // both for the next ad.
    boolean exposed = false;
    boolean clicked = false;
    // Config currently being tried. Null means the default-ad path, and showIfNeeded then shows
    // the default ad through the dialog.
    AdConfig adConfig;
    // Only the Context constructor sets this, when the context is or provides a container. It is
    // passed to SDK ad creation and hidden after an SDK video is dismissed.
    ViewGroup adContainer;
    // Set by each load path: 1 API with fallback, 2 SDK video (including the SDK fallback), 3
    // default, 4 SDK API, 5 and 6 download tasks, 7 and 8 integral ads. onFailed, onClose and
    // onActivityResult branch on it.
    private int loadType = 0;
    // Captured from AdManager in loadAd and written back in onActivityResult after a task activity
    // returns.
    int adPoolSize = 0;
    // Number of pending shows that can end without an ad. It is read from LoginControl before
    // every load and show.
    int skipAdNum = 0;
    // Passed to AdManager.getVideoAdConfig on each config lookup; setUseDefaultAd changes it for
    // later lookups.
    boolean useDefaultAd = false;
    // Player view built in init. The dialog plays through it, and onPause and onResume pause and
    // resume it.
    VideoAdView adPresenter;
    // Dialog callback, built once in showApiAd and reused for every later dialog of this module.
    VideoAdDialog.Callback apiAdListener;

    // Builds the module from a container. adContainer is not set here and stays null, so SDK ads
    // created later get a null container.
    public RewardedVideoAd(ILetoContainer letoContainer, AppConfig appConfig) {
        super(letoContainer);
        this.appConfig = appConfig;
        init();
    }

    // Takes the ad container from the context when it is a container itself or provides one. For
    // any other context adContainer stays null.
    public RewardedVideoAd(Context context, AppConfig appConfig) {
        super(context);
        this.appConfig = appConfig;
        if (mContext instanceof ILetoContainer) {
            adContainer = ((ILetoContainer) mContext).getAdContainer();
        } else if (mContext instanceof ILetoContainerProvider) {
            adContainer = ((ILetoContainerProvider) mContext).getLetoContainer().getAdContainer();
        }
        init();
    }

    // Only clears presenter and AdManager video state. It starts no load and reports nothing to
    // apiCallback.
    public void create(String jsonStr, String jsCallback, IApiCallback apiCallback) {
        if (adPresenter != null) {
            adPresenter.reset();
        }
        AdManager.getInstance().resetVideoAd();
    }

    @Override
    public void onCreate() {
        LetoTrace.d("VideoAdModule", "onCreate");
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog and releases the player so no view outlives the module. The cleared
        // ad and config make later onPause and onResume calls do nothing.
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        ad = null;
        if (adPresenter != null) {
            adPresenter.release();
            adPresenter = null;
        }
        adConfig = null;
    }

    @Override
    public void onPause() {
        // Pauses only while a displayed ad is actually playing. Before display, or when no ad is
        // set, nothing happens.
        if (shown && ad != null) {
            if (adPresenter != null && adPresenter.isPlaying()) {
                adPresenter.pausePlayback();
            }
        }
    }

    @Override
    public void onResume() {
        // Resumes the player whenever an ad has been displayed and is still set. Unlike onPause,
        // it does not check whether the player is playing.
        if (shown && ad != null) {
            if (adPresenter != null) {
                adPresenter.resumePlayback();
            }
        }
    }

    // Preloads so that a later show can display at once. It reports code 0 to the caller whether
    // or not loading started: nothing loads when ads are disabled or skip credits remain, and
    // doLoad ignores the call while a load is running or done.
    public void load(String jsStr, String jsCallback, IApiCallback apiCallback) {
        if (appConfig.isAdEnabled()) {
            skipAdNum = LoginControl.getSkipAdNum();
            if (skipAdNum == 0) {
                doLoad();
            }
        }
        handlerCallBackResult(apiCallback, jsStr, 0, null);
    }

    // Entry for displaying. It shows a loading dialog, starts a load if none is running or done,
    // then lets showIfNeeded display when ready. Skip credits short-circuit this: with skipAdNum
    // 2, the call reports isEnded true at once and stores 1, the next call stores 0, and the third
    // plays a real ad.
    public void show(String jsonStr, String jsCallback, IApiCallback apiCallback) {
        LetoTrace.d("RewardedVideoAdModule", "show ......");
        if (appConfig.isAdEnabled()) {
            skipAdNum = LoginControl.getSkipAdNum();
            if (skipAdNum == 0) {
                // A second show while one is pending only logs. The caller still gets code 0
                // below, and only one close event follows.
                if (!showRequested) {
                    DialogUtil.showDialog(mContext, "");
                    showRequested = true;
                    // When load() already finished, loaded is true and showIfNeeded displays right
                    // away. Otherwise the load's success path calls showIfNeeded again later.
                    if (!loaded && !loading) {
                        doLoad();
                    }
                    showIfNeeded();
                } else {
                    LetoTrace.d("RewardedVideoAdModule", "video loading .....");
                }
                handlerCallBackResult(apiCallback, jsonStr, 0, null);
            } else {
                //需要达到看视频的次数才能显示广告
                handlerCallBackResult(apiCallback, jsonStr, 0, null);
                try {
                    JsonObject entryValue = new JsonObject();
                    entryValue.addProperty("isEnded", true);
                    notifyServiceSubscribeHandlerInUi("onAppRewardedVideoAdClose", entryValue.toString());
                    skipAdNum--;
                    LoginControl.setSkipAdNum(skipAdNum);
                } catch (Exception e) {
                    LetoTrace.w("RewardedVideoAdModule", "checkSession failed, assemble exception message to json error!");
                }
            }
        } else {
            // With ads disabled, show fails with code 1 and no close event is sent.
            handlerCallBackResult(apiCallback, "ad not enabled", 1, null);
        }
    }

    // Builds the player view, derives orientation and creates the listener shared by all SDK video
    // ads. It also fires a user-coin request whose result is ignored.
    private void init() {
        adPresenter = new VideoAdView(mContext);
        adPresenter.setContainer(mLetoContainer);
        adPresenter.setAppConfig(appConfig);
        // Only a requested orientation equal to "portrait", ignoring case, gives portrait. Any
        // other value, including an empty one, gives landscape.
        if (appConfig.getRequestedOrientation().equalsIgnoreCase("portrait")) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        }
        // Passed to both createVideoAd and createFallbackVideoAd, so SDK events from either path
        // update the same flags and report URLs.
        videoAdListener = new IVideoAdListener() {
            @Override
            public void onAdLoaded(int cnt) {
                // The flags change on the callback's thread. The load event and the display check
                // are posted to HANDLER.
                loaded = true;
                loading = false;
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyServiceSubscribeHandler("onAppRewardedVideoAdLoad", "{}");
                        showIfNeeded();
                    }
                });
            }

            @Override
            public void onFailed(String error) {
                // Destroying and nulling videoAd makes the next loadVideoAd create a new object,
                // because it only creates one when the field is null.
                if (videoAd != null) {
                    videoAd.destroy();
                    videoAd = null;
                }
                // Only loadType 2, the SDK video path, continues into the fallback chain here.
                // Other paths handle their own failures in their request callbacks.
                if (loadType != 2) {
                    LetoTrace.d("RewardedVideoAdModule", "skip fail process");
                    return;
                }
                loaded = false;
                loading = false;
                shown = false;
                loadFallbackAd();
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onClick() {

                // Only the first click of an ad is reported. clicked stays true until onDismissed.
                if (clicked) {
                    return;
                }
                // Sends the ad's own click trackers first, then the platform click URL that
                // reportAdDot built, if one was set.
                if (ad != null) {
                    List<String> clicks = ad.clickReportUrls;
                    if (clicks != null && clicks.size() > 0) {
                        for (int i = 0; i < ad.clickReportUrls.size(); i++) {
                            AdReporter.sendUrl(ad.clickReportUrls.get(i), null);
                        }
                    }
                }
                if (ad != null && !TextUtils.isEmpty(ad.mgcClickReportUrl)) {
                    AdReporter.sendUrl(ad.mgcClickReportUrl, null);
                }
                // The host's reward listener is told about the click only when a config is set, so
                // default ads report no click here.
                if (adConfig != null) {
                    if (Leto.getInstance() != null && Leto.getInstance().getLetoAdRewardListener() != null) {
                        Leto.getInstance().getLetoAdRewardListener().onVideoAdClick(adConfig.getPlatform(), appConfig.getAppId());
                    }
                }
                clicked = true;
            }

            @Override
            public void onPresent() {
                // The loading dialog from show() is dismissed on every present callback, before
                // the once-only exposure guard.
                DialogUtil.dismissDialog();

                if (exposed) {
                    return;
                }
                if (ad != null && ad.exposeReportUrls != null && ad.exposeReportUrls.size() > 0) {
                    // Only the tracker list under key "0" of the exposure map is sent. Other keys
                    // are ignored.
                    List<String> expose = ad.exposeReportUrls.get("0");
                    if (expose != null && expose.size() > 0) {
                        for (int i = 0; i < expose.size(); i++) {
                            AdReporter.sendUrl(expose.get(i), null);
                        }
                    }
                }
                if (ad != null && !TextUtils.isEmpty(ad.mgcExposeReportUrl)) {
                    AdReporter.sendUrl(ad.mgcExposeReportUrl, null);
                }
                exposed = true;
            }

            @Override
            public void onDismissed() {
                try {

                    // Platform and origin are read from AdManager's current config before the
                    // state reset, for the reward listener and statistics below. They stay "" and
                    // 0 when no config is returned.
                    String platform = "";
                    int origin = 0;
                    AdConfig cfg = AdManager.getInstance().getVideoAdConfig(useDefaultAd);
                    if (cfg != null) {
                        platform = cfg.getPlatform();
                        origin = cfg.id;
                    }
                    // Resets all per-ad state so the next show() runs a full new load instead of
                    // reusing this ad.
                    showRequested = false;
                    loaded = false;
                    loading = false;
                    shown = false;
                    videoAd = null;
                    ad = null;
                    exposed = false;
                    clicked = false;
                    // Counts down the remaining video allowance in the shared model once per
                    // dismissed SDK video.
                    MGCSharedModel.leftVideoTimes--;

                    final String _platform = platform;
                    final int _origin = origin;

                    // The UI and game notifications run on HANDLER. The flag reset above happens
                    // at once on the listener's thread.
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            if (adContainer != null) {
                                adContainer.setVisibility(View.GONE);
                            }
                            JsonObject entryValue = new JsonObject();
                            entryValue.addProperty("isEnded", true);
                            notifyServiceSubscribeHandler("onAppRewardedVideoAdClose", entryValue.toString());
                            // Reports with ad id "0". When a channel id and URL come back,
                            // AdReportView is shown on HANDLER.
                            AdReportHelper.sendReport(mContext, appConfig.getAppId(), "0", new AdReportHelper.ReportCallback() {
                                @Override
                                public void onReport(final String channelId, final String postUrl) {
                                    HANDLER.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            AdReportView.show(mContext, channelId, postUrl);
                                        }
                                    });
                                }

                                @Override
                                public void onReportError(String desc, String msg) {
                                }
                            });
                            // Reports success to AdManager. The failure path uses
                            // onVideoAdResult(false) in loadFallbackAd and onSkip.
                            AdManager.getInstance().onVideoAdResult(true);
                            if (Leto.getInstance().getLetoAdRewardListener() != null) {
                                Leto.getInstance().getLetoAdRewardListener().onVideoAdComplete(_platform, appConfig.getAppId());
                            }

                            AdInfo adInfo = new AdInfo();
                            // Every statistic record in this class uses ad type 5. Only the event
                            // and origin change between records.
                            adInfo.setAd_type(5);
                            adInfo.setApp_id(appConfig.getAppId());
                            adInfo.setChannel_id(BaseAppUtil.getChannelID(mContext));
                            adInfo.setMobile(LoginManager.getMobile(mContext));
                            adInfo.setOrigin(_origin);
                            GameStatisticManager.statisticGameLog(
                                    mContext,
                                    appConfig.getAppId(),
                                    StatisticEvent.LETO_VIDEO_AD_PLAY_FINISHED.ordinal(),
                                    appConfig.getScene(),
                                    appConfig.getClientKey(),
                                    0,
                                    0,
                                    "",
                                    appConfig.getPackageType(),
                                    appConfig.getMgcGameVersion(),
                                    new Gson().toJson(adInfo),
                                    appConfig.getCompact(),
                                    0, null);
                        }
                    });

                } catch (Exception e) {
                }
            }

            @Override
            public void onStimulateSuccess() {
                // Sends a rewarded close with isEnded true. No flag is reset here; onDismissed
                // does that.
                JsonObject entryValue = new JsonObject();
                entryValue.addProperty("isEnded", true);
                notifyServiceSubscribeHandlerInUi("onAppRewardedVideoAdClose", entryValue.toString());

            }
        };

        // The coin result is ignored by both callbacks, so this request has no effect on module
        // state.
        MGCApiUtil.getUserCoin(mContext, new HttpCallbackDecode<GetUserCoinResultBean>(mContext, null) {
            @Override
            public void onDataSuccess(GetUserCoinResultBean data) {

            }

            @Override
            public void onFailure(String error, String msg) {
            }
        });
    }

    // Starts a new load chain unless one is running or done. It first clears the previous dialog
    // and SDK object and resets AdManager's video state, so config selection starts over for this
    // chain.
    private void doLoad() {
        LetoTrace.d("RewardedVideoAdModule", "doLoad ......");
        if (loaded || loading) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (videoAd != null) {
            videoAd.destroy();
            videoAd = null;
        }
        // loading is set before loadAd. Any failure callback that calls loadFallbackAd then keeps
        // the guard set while the next config is tried.
        AdManager.getInstance().resetVideoAd();
        loading = true;
        loadAd();
    }

    // Called from show() and from every load success. It runs on HANDLER and branches on the
    // config type: type 1 plays the SDK video, types 2 and 3 use the dialog, types 4 to 7 open the
    // task activity, and no config shows the default ad in the dialog.
    private void showIfNeeded() {
        LetoTrace.d("RewardedVideoAdModule", "showIfNeeded...");
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (appConfig.isAdEnabled()) {
                    if (adConfig != null) {
                        if (adConfig.type == 1) {
                            // Type 1 also needs a live SDK object that has not reported failure.
                            // Without one nothing happens, and the failure path continues the
                            // chain.
                            if (videoAd != null && !videoAd.isFailed()) {
                                if (loaded) {

                                    // The loading dialog goes away once the SDK ad has loaded,
                                    // even when no show was requested yet.
                                    DialogUtil.dismissDialog();
                                    if (showRequested && !shown) {
                                        videoAd.show();
                                        shown = true;
                                    }
                                }
                            }
                        } else if (adConfig.type == 2 || adConfig.type == 3) {
                            // Types 2 and 3 display once both a show request and a finished load
                            // exist, in either order.
                            if (showRequested && loaded && !shown) {
                                showApiAd();
                                shown = true;
                            }
                        } else if (adConfig.type == 4 || adConfig.type == 5 || adConfig.type == 6 || adConfig.type == 7) {
                            if (showRequested && loaded && !shown) {
                                DialogUtil.dismissDialog();
                                LetoTrace.d("RewardedVideoAdModule", "start IntegralDownloadTaskActivity ...");
                                // Passes the task's coin reward, skip count, ad and config id.
                                // This module handles the returned result in onActivityResult
                                // under request code 64.
                                IntegralDownloadTaskActivity.start(mContext, adConfig.type, adConfig.getTask_success_coins() + "", adConfig.getSkipVideoNum(), ad, appConfig, adConfig.id);
                                shown = true;
                                // Only this branch clears showRequested right away. shown stays
                                // true until onActivityResult resets it.
                                showRequested = false;
                            } else {
                                LetoTrace.d("RewardedVideoAdModule", " ready to show but loading ....");
                                LetoTrace.d("RewardedVideoAdModule", " mShowRequested=" + showRequested + "  mLoaded=" + loaded + "  mShown=" + shown);
                            }
                        }
                    } else {
                        // default ad
                        LetoTrace.d("RewardedVideoAdModule", " show default ad ...");
                        LetoTrace.d("RewardedVideoAdModule", " mShowRequested=" + showRequested + "  mLoaded=" + loaded + "  mShown=" + shown);
                        if (showRequested && loaded && !shown) {
                            showApiAd();
                            shown = true;
                        }
                    }
                } else {
                    // If ads were turned off since loading, the pending request is dropped and the
                    // flags are cleared so a later call starts fresh.
                    DialogUtil.dismissDialog();
                    showRequested = false;
                    loaded = false;
                    loading = false;
                    shown = false;
                }
            }
        });
    }

    // Last step of the fallback chain. A cached default ad is reused when its stored loadTime and
    // now pass TimeUtil.isThirtyBetween; otherwise the ad is requested over the network. Either
    // success marks the ad loaded and calls showIfNeeded.
    private void loadDefaultAd() {
        loadType = 3;
        adPresenter.setScene(2);
        adPresenter.setAdConfig(null);
        AdManager.getInstance().resetVideoAd();

        LetoTrace.d("RewardedVideoAdModule", "load video ad: default");
        MgcAdBean adBean = GameUtil.loadDefaultAd(mContext);
        long loadTime = System.currentTimeMillis();
        if (adBean != null && loadTime != 0 && TimeUtil.isThirtyBetween(adBean.loadTime, loadTime)) {
            loaded = true;
            loading = false;
            ad = adBean;
            // Default ads get a fixed 640x360 size and "1" ids. finalAdFrom 3 later makes onClose
            // report platform "default" and makes the dialog's onFail stop rather than fall back.
            ad.width = 640;
            ad.height = 360;
            ad.finalAdFrom = 3;

            ad.appId = "1";
            ad.posId = "1";
            // Origin 0 is used because no config backs the default ad.
            reportAdDot(0);
            showIfNeeded();
        } else {
            // A request statistic with origin 0 is logged only when the network is used, not for a
            // cache hit.
            AdInfo adInfo = new AdInfo();
            adInfo.setAd_type(5);
            adInfo.setApp_id(appConfig.getAppId());
            adInfo.setChannel_id(BaseAppUtil.getChannelID(mContext));
            adInfo.setMobile(LoginManager.getMobile(mContext));
            adInfo.setOrigin(0);
            GameStatisticManager.statisticGameLog(
                    mContext,
                    appConfig.getAppId(),
                    StatisticEvent.LETO_INGAMEAD_REQUEST.ordinal(),
                    appConfig.getScene(),
                    appConfig.getClientKey(),
                    0,
                    0,
                    "",
                    appConfig.getPackageType(),
                    appConfig.getMgcGameVersion(),
                    new Gson().toJson(adInfo),
                    appConfig.getCompact(), 0, null);
            MgcAdLoader.loadDefaultAd(mContext, new IAdCallback() {
                @Override
                public void onFail(int code, String msg) {
                    loaded = false;
                    loading = false;
                    showRequested = false;
                    shown = false;
                    DialogUtil.dismissDialog();
                    JSONObject message = new JSONObject();
                    try {
                        message.put("errMsg", msg);
                        notifyServiceSubscribeHandlerInUi("onAppRewardedVideoAdError", message);
                    } catch (Exception e) {
                        LetoTrace.w("RewardedVideoAdModule", "checkSession failed, assemble exception message to json error!");
                    }
                }

                @Override
                public void onSuccess(List<MgcAdBean> data) {
                    if (data != null && data.size() > 0) {
                        DialogUtil.dismissDialog();
                        loaded = true;
                        loading = false;

                        ad = data.get(0);
                        // loadTime is stamped here so the cache check above can later judge this
                        // ad's age.
                        ad.loadTime = System.currentTimeMillis();
                        ad.width = 640;
                        ad.height = 360;
                        ad.finalAdFrom = 3;

                        ad.appId = "1";
                        ad.posId = "1";

                        reportAdDot(0);

                        showIfNeeded();

                        // Stores the ad as JSON under AD_VIDEO_DEFAULT after it has been set up
                        // for display.
                        LetoFileUtil.saveJson(mContext, new com.google.gson.Gson().toJson(ad), "AD_VIDEO_DEFAULT");
                    } else {
                        // An empty success ends the chain like a failure, with errMsg "no default
                        // ad".
                        loaded = false;
                        loading = false;
                        showRequested = false;
                        shown = false;
                        DialogUtil.dismissDialog();
                        JSONObject message = new JSONObject();
                        try {
                            message.put("errMsg", "no default ad");
                            notifyServiceSubscribeHandlerInUi("onAppRewardedVideoAdError", message);
                        } catch (Exception e) {
                            LetoTrace.w("RewardedVideoAdModule", "checkSession failed, assemble exception message to json error!");
                        }
                    }
                }
            });

        }
    }

    // Displays the current ad in a VideoAdDialog. It returns at once when no ad is set, and any
    // earlier dialog is dismissed before a new one is made.
    private void showApiAd() {
        LetoTrace.d("RewardedVideoAdModule", "showApiAd...");
        if (ad == null) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;

        if (apiAdListener == null) {
            apiAdListener = new VideoAdDialog.Callback() {

                // Dialog clicks only reach the host reward listener, and only when a config is
                // set. Unlike the SDK listener, no tracker URLs are sent and repeat clicks are not
                // suppressed.
                @Override
                public void onClick() {
                    LetoTrace.d("RewardedVideoAdModule", "click....");
                    if (adConfig != null) {
                        if (Leto.getInstance() != null && Leto.getInstance().getLetoAdRewardListener() != null) {
                            Leto.getInstance().getLetoAdRewardListener().onVideoAdClick(adConfig.getPlatform(), appConfig.getAppId());
                        }
                    }
                }

                @Override
                public void onClose() {
                    try {

                        // The flags are reset, but ad is kept so the posted runnable can still
                        // read finalAdFrom and adId.
                        showRequested = false;
                        loaded = false;
                        loading = false;
                        shown = false;
                        if (adPresenter != null) {
                            adPresenter.reset();
                        }

                        HANDLER.post(new Runnable() {
                            @Override
                            public void run() {
                                JsonObject entryValue = new JsonObject();
                                entryValue.addProperty("isEnded", true);
                                notifyServiceSubscribeHandler("onAppRewardedVideoAdClose", entryValue.toString());

                                // The foreground and show events match the background and hide
                                // events sent before the dialog opened.
                                notifyServiceSubscribeHandler("onAppEnterForeground", "{}");
                                notifyServiceSubscribeHandler("onAppShow", appConfig.getLaunchInfo().toString());
                                // finalAdFrom 3 marks the default ad. It reports platform
                                // "default" and origin 0, with no AdManager result.
                                if (ad != null && ad.finalAdFrom == 3) {
                                    if (Leto.getInstance().getLetoAdRewardListener() != null) {
                                        Leto.getInstance().getLetoAdRewardListener().onVideoAdComplete("default", appConfig.getAppId());
                                    }
                                    AdInfo adInfo = new AdInfo();
                                    adInfo.setAd_type(5);
                                    adInfo.setApp_id(appConfig.getAppId());
                                    adInfo.setChannel_id(BaseAppUtil.getChannelID(mContext));
                                    adInfo.setMobile(LoginManager.getMobile(mContext));
                                    adInfo.setOrigin(0);
                                    GameStatisticManager.statisticGameLog(
                                            mContext,
                                            appConfig.getAppId(),
                                            StatisticEvent.LETO_VIDEO_AD_PLAY_FINISHED.ordinal(),
                                            appConfig.getScene(),
                                            appConfig.getClientKey(),
                                            0,
                                            0,
                                            "",
                                            appConfig.getPackageType(),
                                            appConfig.getMgcGameVersion(),
                                            new Gson().toJson(adInfo),
                                            appConfig.getCompact(), 0, null);
                                } else {
                                    String platform = "";
                                    int origin = 0;
                                    if (adConfig != null) {
                                        platform = adConfig.getPlatform();
                                        origin = adConfig.id;
                                    }
                                    // The ad report is sent only for the two channel ids compared
                                    // here. It uses the ad's adId, or "0" when the ad was cleared.
                                    if (AppChannel.YIKE.getValue().equalsIgnoreCase(BaseAppUtil.getChannelID(mContext)) || AppChannel.YKGAMEBOX.getValue().equalsIgnoreCase(BaseAppUtil.getChannelID(mContext))) {
                                        AdReportHelper.sendReport(mContext, appConfig.getAppId(), ad == null ? "0" : ad.adId, new AdReportHelper.ReportCallback() {
                                            @Override
                                            public void onReport(final String channelId, final String postUrl) {
                                                HANDLER.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        AdReportView.show(mContext, channelId, postUrl);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onReportError(String desc, String msg) {
                                            }
                                        });
                                    }
                                    AdManager.getInstance().onVideoAdResult(true);
                                    if (Leto.getInstance().getLetoAdRewardListener() != null) {
                                        Leto.getInstance().getLetoAdRewardListener().onVideoAdComplete(platform, appConfig.getAppId());
                                    }
                                    AdInfo adInfo = new AdInfo();
                                    adInfo.setAd_type(5);
                                    adInfo.setApp_id(appConfig.getAppId());
                                    adInfo.setChannel_id(BaseAppUtil.getChannelID(mContext));
                                    adInfo.setMobile(LoginManager.getMobile(mContext));
                                    adInfo.setOrigin(origin);
                                    GameStatisticManager.statisticGameLog(
                                            mContext,
                                            appConfig.getAppId(),
                                            StatisticEvent.LETO_VIDEO_AD_PLAY_FINISHED.ordinal(),
                                            appConfig.getScene(),
                                            appConfig.getClientKey(),
                                            0,
                                            0,
                                            "",
                                            appConfig.getPackageType(),
                                            appConfig.getMgcGameVersion(),
                                            new Gson().toJson(adInfo),
                                            appConfig.getCompact(), 0, null);
                                }
                            }
                        });

                        // Task lists are submitted and checked only for loadType 4 or 6. This runs
                        // right away, not on HANDLER.
                        if (loadType == 4 || loadType == 6) {
                            AdManager.getInstance().submitTmTaskList(mContext);
                            AdManager.getInstance().checkTmTaskList(mContext);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onSkip() {
                    try {

                        showRequested = false;
                        shown = false;
                        loaded = false;
                        loading = false;
                        HANDLER.post(new Runnable() {
                            @Override
                            public void run() {
                                JsonObject entryValue = new JsonObject();
                                entryValue.addProperty("isEnded", false);
                                notifyServiceSubscribeHandler("onAppRewardedVideoAdClose", entryValue.toString());
                                notifyServiceSubscribeHandler("onAppEnterForeground", "{}");
                                notifyServiceSubscribeHandler("onAppShow", appConfig.getLaunchInfo().toString());
                            }
                        });
                        AdManager.getInstance().onVideoAdResult(false);

                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFail(String msg) {
                    try {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        loaded = false;
                        loading = true;
                        LetoTrace.d("RewardedVideoAdModule", "load ad fail: " + msg);

                        // A null ad also takes the error branch, since only non-default ads are
                        // retried.
                        if (ad != null && ad.finalAdFrom != 3) {
                            DialogUtil.showDialog(mContext, "");
                            loadFallbackAd();
                        } else {
                            showRequested = false;
                            shown = false;
                            loading = false;
                            JSONObject message = new JSONObject();
                            try {
                                message.put("errMsg", msg);
                                message.put("errCode", "1003");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            notifyServiceSubscribeHandlerInUi("onAppRewardedVideoAdError", message);
                        }

                    } catch (Exception e) {
                    }
                }
            };
        }

        HANDLER.post(new Runnable() {
            @Override
            public void run() {

                // The game first gets background and hide events. The dialog is created only after
                // the onAppHide callback returns, on UiHandler, so the game has paused before the
                // ad covers it.
                notifyServiceSubscribeHandler("onAppEnterBackground", "{\"mode\":\"hang\"}");

                notifyServiceSubscribeHandler("onAppHide", "{}", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                        UiHandler.get().post(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtil.dismissDialog();
                                dialog = VideoAdDialog.createDialog(mContext, adPresenter, ad, apiAdListener);
                            }
                        });
                    }
                });
            }
        });

    }

    // Reports the current config as failed, then tries another config through loadAd while
    // AdManager says configs remain. Otherwise it drops the config and loads the default ad.
    private void loadFallbackAd() {
        AdManager.getInstance().onVideoAdResult(false);
        if (!AdManager.getInstance().isVideoAdConfigExhausted()) {
            loading = true;
            loadAd();
        } else {
            // default ad
            adConfig = null;
            loadDefaultAd();
        }
    }

    // Takes the config AdManager gives next and dispatches on its type. For example, type 5 calls
    // loadTmDownloadAd2(config, 3, skip count), which sets loadType 6. An unknown type goes
    // straight to fallback, and no config at all goes to the default ad.
    public void loadAd() {
        AdConfig config = AdManager.getInstance().getVideoAdConfig(useDefaultAd);
        if (config != null) {
            // The pool size is saved before a task activity may change it; onActivityResult writes
            // it back.
            adPoolSize = AdManager.getInstance().getVideoAdPoolSize();
            adConfig = config;
            if (config.type == 1) {
                loadVideoAd(config);
            } else if (config.type == 2) {
                loadAdWithFallback(config);
            } else if (config.type == 3) {
                loadAdSdk(config);
            } else if (config.type == 4) {
                loadTmDownloadAd2(config, 1, 1);
            } else if (config.type == 5) {
                loadTmDownloadAd2(config, 3, config.getSkipVideoNum());
            } else if (config.type == 6) {
                loadMgcIntegralAd(config, 6, config.getSkipVideoNum());
            } else if (config.type == 7) {
                loadMgcIntegralAd(config, 7, config.getSkipVideoNum());
            } else {
                LetoTrace.w("RewardedVideoAdModule", "unknow ad config");
                loadFallbackAd();
            }
        } else {
            // default ad
            adConfig = null;
            loadDefaultAd();
        }
    }

    // Only dismisses the loading dialog. The coin amount is not shown or stored.
    private void onCoinAdded(int coin) {
        DialogUtil.dismissDialog();
    }

    // Credits coins through the platform coin API with source code 15. A null result or an HTTP
    // failure shows the coin-failure toast.
    private void addCoin(final int coin) {

        MGCApiUtil.addCoin(mContext, appConfig.getAppId(), coin, "", 15, new HttpCallbackDecode<AddCoinResultBean>(mContext, null) {
            @Override
            public void onDataSuccess(AddCoinResultBean data) {
                if (data != null) {
                    onCoinAdded(coin);
                } else {
                    showToast(mContext.getString(MResource.getIdByName(mContext, "R.string.leto_mgc_video_add_coin_failed")));
                }
            }

            @Override
            public void onFailure(String error, String msg) {
                super.onFailure(error, msg);
                showToast(mContext.getString(MResource.getIdByName(mContext, "R.string.leto_mgc_video_add_coin_failed")));
            }
        });
    }

    // Needs a mintage interface from the host and a positive amount; otherwise only a toast is
    // shown. On success onCoinAdded receives the coin count the host returned, not the requested
    // one.
    private void addThirdpartyCoin(int coin) {
        IMintage thirdpartyInterfacer = Leto.getInstance().getThirdpartyMintage();
        if (thirdpartyInterfacer == null || coin <= 0) {
            if (thirdpartyInterfacer == null) {
                LetoTrace.d("addThirdpartyCoin", "fail: mintageInterfacer=null");
            }

            // Only exactly zero is logged. A negative amount still gets the toast, without this
            // log line.
            if (coin == 0) {
                LetoTrace.d("addThirdpartyCoin", "fail: coin=0");
            }
            showToast(mContext.getString(MResource.getIdByName(mContext, "R.string.leto_mgc_video_add_coin_failed")));
            return;
        }

        MintageRequest request = new MintageRequest(mContext, 15, appConfig.getAppId(), coin) {
            @Override
            public void notifyMintageResult(MintageResult result) {
                if (result.getErrCode() == 0) {
                    onCoinAdded(result.getCoin());
                } else {
                    LetoTrace.d("addThirdpartyCoin", "mintage callback error=" + result.getErrCode());
                    showToast(mContext.getString(MResource.getIdByName(mContext, "R.string.leto_mgc_video_add_coin_failed")));
                }
            }
        };

        thirdpartyInterfacer.requestMintage(mContext, request);
    }

    // Handles type 2 configs: it logs a request and asks AdRequester for an API ad. The response
    // can hand off to an SDK video described in its fallbackAd. Request failure or an empty
    // response destroys any SDK object and moves on through loadFallbackAd.
    private void loadAdWithFallback(final AdConfig config) {
        loadType = 1;
        adPresenter.setScene(1);
        adPresenter.setAdConfig(config);

        // A null config goes to the default ad, though loadAd never passes null here.
        if (config == null) {
            // default ad
            adConfig = null;
            loadDefaultAd();
            return;
        }

        LetoTrace.d("RewardedVideoAdModule", "load video ad: " + config.getPlatform());

        AdInfo adInfo = new AdInfo();
        adInfo.setAd_type(5);
        adInfo.setApp_id(appConfig.getAppId());
        adInfo.setChannel_id(BaseAppUtil.getChannelID(mContext));
        adInfo.setMobile(LoginManager.getMobile(mContext));
        adInfo.setOrigin(config.id);
        GameStatisticManager.statisticGameLog(
                mContext,
                appConfig.getAppId(),
                StatisticEvent.LETO_INGAMEAD_REQUEST.ordinal(),
                appConfig.getScene(),
                appConfig.getClientKey(),
                0,
                0,
                "",
                appConfig.getPackageType(),
                appConfig.getMgcGameVersion(),
                new Gson().toJson(adInfo),
                appConfig.getCompact(), 0, null);
        AdRequester.requestVideoAd(mContext, config, new IAdCallback() {
            @Override
            public void onFail(int code, String msg) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (videoAd != null) {
                    videoAd.destroy();
                    videoAd = null;
                }
                loadFallbackAd();
            }

            @Override
            public void onSuccess(List<MgcAdBean> data) {
                if (data != null && data.size() > 0) {

                    ad = data.get(0);
                    ad.width = 640;
                    ad.height = 360;
                    ad.loadTime = System.currentTimeMillis();

                    // For the platform literal compared here, a fallbackAd in the response is
                    // turned into a type-1 config. Its SDK is initialized and an SDK video is
                    // created with the shared listener. loadType becomes 2, so SDK failures reach
                    // the fallback chain, and loaded stays false until onAdLoaded.
                    if ("yike".equalsIgnoreCase(config.getPlatform()) && ad.fallbackAd != null) {
                        AdConfig fallbackConfig = new AdConfig();
                        fallbackConfig.setType(1);
                        FallbackAd fallbackAd = ad.fallbackAd;
                        String platform = fallbackAd.platform;
                        String appId = fallbackAd.appId;
                        String posId = fallbackAd.posId;
                        fallbackConfig.setPlatform(platform);
                        fallbackConfig.setApp_id(ad.fallbackAd.appId);
                        fallbackConfig.setVideo_pos_id(ad.fallbackAd.posId);
                        // The placement id keeps the original config's value, while appId below
                        // becomes the fallback's.
                        ad.posId = config.getVideo_pos_id();
                        if (!TextUtils.isEmpty(platform)) {
                            // mContext must be an Activity here; the cast throws otherwise. If SDK
                            // init fails or the platform is empty, the next config is tried.
                            boolean sdkInitialized = AdManager.getInstance().initAdSdk(platform, (Activity) mContext, fallbackConfig);
                            if (sdkInitialized) {
                                loadType = 2;
                                videoAd = AdManager.getInstance().createFallbackVideoAd(platform, (Activity) mContext, adContainer, appId, posId, orientation, videoAdListener);
                                ad.finalAdFrom = 2;
                                ad.appId = appId;
                                // Fallback ads are reported with origin 3 rather than the config
                                // id.
                                reportAdDot(3);
                            } else {
                                loadFallbackAd();
                            }
                        } else {
                            loadFallbackAd();
                        }
                    } else {
                        // A direct API ad is ready at once. finalAdFrom 1 marks it, with ids from
                        // the config.
                        loaded = true;
                        loading = false;

                        ad.finalAdFrom = 1;
                        ad.appId = config.getApp_id();
                        ad.posId = config.getVideo_pos_id();
                        reportAdDot(config.id);
                    }
                    // Called in both branches. Display still waits for loaded, which the SDK
                    // branch only gets from onAdLoaded.
                    showIfNeeded();

                    // Stores the API ad as JSON under AD_VIDEO, including after the SDK branch.
                    LetoFileUtil.saveJson(mContext, new com.google.gson.Gson().toJson(ad), "AD_VIDEO");
                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (videoAd != null) {
                        videoAd.destroy();
                        videoAd = null;
                    }
                    loadFallbackAd();
                }
            }
        });
    }

    // Handles type 1 configs: it creates the SDK video if none exists, starts its load and fills
    // the ad's ids. loaded is set later by onAdLoaded. It returns true once loading starts. A null
    // SDK object moves to fallback, and any exception is swallowed and returns false.
    private boolean loadVideoAd(AdConfig config) {
        try {
            LetoTrace.d("RewardedVideoAdModule", "load video ad: " + config.getPlatform());
            loadType = 2;
            adPresenter.setScene(2);
            if (config != null) {
                if (videoAd == null) {
                    videoAd = AdManager.getInstance().createVideoAd((Activity) mContext, config, adContainer, orientation, videoAdListener);
                }


                if (videoAd != null) {
                    videoAd.load();
                    AdInfo adInfo = new AdInfo();
                    adInfo.setAd_type(5);
                    adInfo.setApp_id(appConfig.getAppId());
                    adInfo.setChannel_id(BaseAppUtil.getChannelID(mContext));
                    adInfo.setMobile(LoginManager.getMobile(mContext));
                    adInfo.setOrigin(config.id);
                    GameStatisticManager.statisticGameLog(
                            mContext,
                            appConfig.getAppId(),
                            StatisticEvent.LETO_INGAMEAD_REQUEST.ordinal(),
                            appConfig.getScene(),
                            appConfig.getClientKey(),
                            0,
                            0,
                            "",
                            appConfig.getPackageType(),
                            appConfig.getMgcGameVersion(),
                            new Gson().toJson(adInfo),
                            appConfig.getCompact(), 0, null);
                    // An existing ad bean is reused, and only its source and ids are overwritten.
                    if (ad == null) {
                        ad = new MgcAdBean();
                    }
                    ad.finalAdFrom = 2;
                    ad.appId = config.app_id;
                    // Portrait uses video_pos_id. Landscape uses video_horizontal_pos_id when it
                    // is not empty and otherwise falls back to video_pos_id.
                    ad.posId = orientation == Configuration.ORIENTATION_PORTRAIT ? config.video_pos_id : (!TextUtils.isEmpty(config.video_horizontal_pos_id) ? config.video_horizontal_pos_id : config.video_pos_id);
                    reportAdDot(config.id);
                    return true;
                } else {
                    loadFallbackAd();
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    // Only affects later config lookups in loadAd, loadFallbackAd and onDismissed. A load already
    // running is not restarted.
    public void setUseDefaultAd(boolean flag) {
        useDefaultAd = flag;
    }

    public boolean isUseDefaultAd() {
        return useDefaultAd;
    }

    // Handles type 3 configs: it logs a request and loads an API video through AdManager. Success
    // marks the ad ready with finalAdFrom 4 and config ids; failure or an empty list moves on
    // through loadFallbackAd.
    private void loadAdSdk(final AdConfig config) {
        loadType = 4;
        adPresenter.setScene(4);
        LetoTrace.d("RewardedVideoAdModule", "load video ad: " + config.getPlatform());

        AdInfo adInfo = new AdInfo();
        adInfo.setAd_type(5);
        adInfo.setApp_id(appConfig.getAppId());
        adInfo.setChannel_id(BaseAppUtil.getChannelID(mContext));
        adInfo.setMobile(LoginManager.getMobile(mContext));
        adInfo.setOrigin(config.id);
        GameStatisticManager.statisticGameLog(
                mContext,
                appConfig.getAppId(),
                StatisticEvent.LETO_INGAMEAD_REQUEST.ordinal(),
                appConfig.getScene(),
                appConfig.getClientKey(),
                0,
                0,
                "",
                appConfig.getPackageType(),
                appConfig.getMgcGameVersion(),
                new Gson().toJson(adInfo),
                appConfig.getCompact(), 0, null);

        AdManager.getInstance().loadApiVideoAd(mContext, new IAdCallback() {
            @Override
            public void onFail(int code, String msg) {
                LetoTrace.d("RewardedVideoAdModule", "load video fail: " + msg);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (videoAd != null) {
                    videoAd.destroy();
                    videoAd = null;
                }
                loadFallbackAd();
            }

            @Override
            public void onSuccess(List<MgcAdBean> data) {
                if (data != null && data.size() > 0) {

                    ad = data.get(0);
                    ad.width = 640;
                    ad.height = 360;
                    ad.loadTime = System.currentTimeMillis();
                    loaded = true;
                    loading = false;
                    ad.finalAdFrom = 4;

                    ad.appId = config.getApp_id();
                    ad.posId = config.getVideo_pos_id();
                    reportAdDot(config.id);
                    showIfNeeded();
                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (videoAd != null) {
                        videoAd.destroy();
                        videoAd = null;
                    }
                    loadFallbackAd();
                }
            }
        });
    }

    // Dismisses any loading dialog first so the toast is not hidden behind it.
    private void showToast(String text) {
        DialogUtil.dismissDialog();
        ToastUtil.s(mContext, text);
    }

    // Uses the host's mintage interface only when the shared thirdpartyCoin flag is on and an
    // interface is set. Otherwise it uses the platform coin API.
    private void addCoinByChannel(int coin) {

        IMintage thirdpartyInterfacer = Leto.getInstance().getThirdpartyMintage();
        if (!MGCSharedModel.thirdpartyCoin || thirdpartyInterfacer == null) {
            LetoTrace.d("preAddCoin", "thirdpartyCoin unable");
            addCoin(coin);
        } else {
            addThirdpartyCoin(coin);
        }
    }

    // Dot callbacks only log; they change no state.
    @Override
    public void onDotSuccess() {
        LetoTrace.d("AdModule", "dot success");
    }

    @Override
    public void onDotFail() {
        LetoTrace.d("AdModule", "dot fail");
    }

    // Result of the task activity started in showIfNeeded. It always resets flags and presenter
    // and restores the pool size. Results are only acted on for loadTypes 5 to 8; any other
    // loadType with data does nothing more. Missing data counts as failure, with isEnded false.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 64:
                DialogUtil.dismissDialog();
                showRequested = false;
                loaded = false;
                loading = false;
                shown = false;
                if (adPresenter != null) {
                    adPresenter.reset();
                }
                AdManager.getInstance().setVideoAdPoolSize(adPoolSize);
                if (data != null) {
                    // Missing extras read as 0, so an intent without "result" is treated as a
                    // failed task.
                    int taskResult = data.getIntExtra("result", 0);
                    int taskStatus = data.getIntExtra("status", 0);
                    int taskType = data.getIntExtra("type", 0);
                    if (loadType == 5 || loadType == 6 || loadType == 7 || loadType == 8) {
                        if (taskResult == 1) {//task success
                            LetoTrace.d("RewardedVideoAdModule", "integralwall task success.");
                            UiHandler.get().post(new Runnable() {
                                @Override
                                public void run() {
                                    JsonObject entryValue = new JsonObject();
                                    entryValue.addProperty("isEnded", true);
                                    // On success the close event is sent twice, once through the
                                    // UI variant and once directly, each with isEnded true.
                                    notifyServiceSubscribeHandlerInUi("onAppRewardedVideoAdClose", entryValue.toString());
                                    notifyServiceSubscribeHandler("onAppRewardedVideoAdClose", entryValue.toString());
                                    notifyServiceSubscribeHandler("onAppEnterForeground", "{}");
                                    notifyServiceSubscribeHandler("onAppShow", appConfig.getLaunchInfo().toString());
                                }
                            });


                            // Task type 2 grants rewards. Unless the status is 3, the skip credits
                            // come from AdManager, and positive task coins are credited. For
                            // example, 50 task coins leads to addCoinByChannel(50).
                            if (taskType == 2) {
                                if (taskStatus != 3) {
                                    int skipNum = AdManager.getInstance().getSkipAdNum();
                                    LoginControl.setSkipAdNum(skipNum);
                                }
                                if (adConfig != null && adConfig.getTask_success_coins() > 0) {
                                    addCoinByChannel(adConfig.getTask_success_coins());
                                }
                            }

                            AdManager.getInstance().onVideoAdResult(true);
                            // Only the download-task load types 5 and 6 submit their task list on
                            // success.
                            if (loadType == 5 || loadType == 6) {
                                AdManager.getInstance().submitTmTaskList(mContext);
                            }
                        } else {
                            LetoTrace.d("RewardedVideoAdModule", "integralwall task fail ");//task fail
                            try {
                                HANDLER.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        JsonObject entryValue = new JsonObject();
                                        entryValue.addProperty("isEnded", false);
                                        notifyServiceSubscribeHandler("onAppRewardedVideoAdClose", entryValue.toString());
                                        notifyServiceSubscribeHandler("onAppEnterForeground", "{}");
                                        notifyServiceSubscribeHandler("onAppShow", appConfig.getLaunchInfo().toString());
                                    }
                                });
                                AdManager.getInstance().onVideoAdResult(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {//api fail
                    try {
                        HANDLER.post(new Runnable() {
                            @Override
                            public void run() {
                                JsonObject entryValue = new JsonObject();
                                entryValue.addProperty("isEnded", false);
                                notifyServiceSubscribeHandler("onAppRewardedVideoAdClose", entryValue.toString());
                                notifyServiceSubscribeHandler("onAppEnterForeground", "{}");
                                notifyServiceSubscribeHandler("onAppShow", appConfig.getLaunchInfo().toString());
                            }
                        });
                        AdManager.getInstance().onVideoAdResult(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    // Claims only request code 64, the one handled in onActivityResult.
    @Override
    public boolean handlesRequestCode(int requestCode) {
        if (requestCode == 64) {
            return true;
        }
        return false;
    }

    // Loads a download-task ad. type 1 sets loadType 5, and any other type sets 6. The load
    // outcome is sent to IntegralTaskReportManager with last argument 0 for success and 1 for
    // failure. Success notifies the game and rechecks display on HANDLER; failure or an empty list
    // moves on through loadFallbackAd.
    private void loadTmDownloadAd2(final AdConfig config, final int type, final int addCoin) {
        if (1 == type) {
            loadType = 5;
        } else {
            loadType = 6;
        }
        adPresenter.setScene(loadType);
        LetoTrace.d("RewardedVideoAdModule", "load video ad: " + config.getPlatform());
        AdManager.getInstance().loadTmDownloadAd(mContext, new IAdCallback() {
            @Override
            public void onFail(int code, String msg) {
                LetoTrace.d("RewardedVideoAdModule", "load video fail: " + msg);
                loaded = false;
                shown = false;
                IntegralTaskReportManager.sendLoadedIntegralTask(mContext, appConfig.getClientKey(), appConfig.getAppId(), type, null, config.id, 1);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (videoAd != null) {
                    videoAd.destroy();
                    videoAd = null;
                }
                loadFallbackAd();
            }

            @Override
            public void onSuccess(List<MgcAdBean> data) {
                // The loading dialog is dismissed on any success callback, even one with an empty
                // list.
                DialogUtil.dismissDialog();
                if (data != null && data.size() > 0) {
                    IntegralTaskReportManager.sendLoadedIntegralTask(mContext, appConfig.getClientKey(), appConfig.getAppId(), type, null, config.id, 0);
                    ad = data.get(0);
                    loaded = true;
                    loading = false;
                    // finalAdFrom takes the task type passed in, 1 or 3, rather than a fixed
                    // source value.
                    ad.finalAdFrom = type;
                    ad.appId = config.getApp_id();
                    ad.posId = config.getVideo_pos_id();
                    reportAdDot(config.id);
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyServiceSubscribeHandler("onAppRewardedVideoAdLoad", "{}");
                            showIfNeeded();
                        }
                    });
                } else {
                    loaded = false;
                    shown = false;
                    IntegralTaskReportManager.sendLoadedIntegralTask(mContext, appConfig.getClientKey(), appConfig.getAppId(), type, null, config.id, 1);
                    loadFallbackAd();
                }
            }
        });
    }

    // Builds the platform exposure and click URLs for the current ad, so ad must already be set.
    // The bean holds game, channel, user and device identifiers plus origin adCfgId. If building
    // or encoding throws, the ad keeps whatever URLs it had before.
    private void reportAdDot(int adCfgId) {
        String channelId = BaseAppUtil.getChannelID(mContext);
        MgcAdDotRequestBean requestBean = new MgcAdDotRequestBean();
        requestBean.ad_app_id = ad.appId;
        requestBean.ad_posId = ad.posId;
        requestBean.pt = 5;
        requestBean.gameid = appConfig != null ? appConfig.getAppId() : "";
        requestBean.pack = mContext.getPackageName();
        requestBean.gameagentid = channelId;
        requestBean.origin = adCfgId;
        requestBean.mobile = LoginManager.getUserId(mContext);
        ThirdUser user = GameUtil.getThirdUserInfo(mContext);
        if (user != null) {
            requestBean.guid = user.getGuid();
        }
        String androidId = DeviceInfo.getAndroidID(mContext);
        // Each dot gets a code of the form androidId_currentMillis. The same code goes into both
        // URLs below.
        requestBean.code = androidId + "_" + String.valueOf(System.currentTimeMillis());
        requestBean.macid = MacUtil.getMacAddress(mContext);
        requestBean.androidid = androidId;
        requestBean.ua = DeviceInfo.getUserAgent(mContext);
        requestBean.imei = DeviceInfo.getIMEI(mContext);
        requestBean.device_id = DeviceInfo.getAndroidID(mContext);
        requestBean.mac = MacUtil.getMacAddress(mContext);
        requestBean.network = NetUtil.getNetworkType(mContext);
        requestBean.userua = DeviceInfo.getUserAgent(mContext);
        requestBean.local_ip = DeviceInfo.getIPAddress(mContext);
        requestBean.ad_op = 1;
        try {
            // The same bean is serialized twice, with ad_op 1 for exposure and 2 for click. Each
            // JSON is encoded by DataEncoder, URL-encoded as UTF-8 and put in the mgc query
            // parameter.
            String exposeUrl = SdkApi.getMgcAdShowDot() + "?mgc=" + URLEncoder.encode(DataEncoder.encode(new Gson().toJson(requestBean).getBytes()), "utf-8");
            requestBean.ad_op = 2;
            String clickUrl = SdkApi.getMgcAdClickDot() + "?mgc=" + URLEncoder.encode(DataEncoder.encode(new Gson().toJson(requestBean).getBytes()), "utf-8");
            ad.mgcExposeReportUrl = exposeUrl;
            ad.mgcClickReportUrl = clickUrl;
        } catch (Exception e) {
        }
    }

    // Loads an integral ad. type 6 sets loadType 7, and any other type sets 8. The load outcome is
    // reported like the download-task path, and success notifies the game and rechecks display on
    // HANDLER. Failure or an empty list moves on through loadFallbackAd.
    private void loadMgcIntegralAd(final AdConfig config, final int type, final int addCoin) {
        if (type == 6) {
            loadType = 7;
        } else {
            loadType = 8;
        }

        adPresenter.setScene(loadType);
        LetoTrace.d("RewardedVideoAdModule", "loadMgcIntegralDownloadAd: " + config.getPlatform());
        MgcAdLoader.loadIntegralDownloadAd(mContext, new IAdCallback() {
            @Override
            public void onFail(int code, String msg) {
                LetoTrace.d("RewardedVideoAdModule", "load video fail: " + msg);
                loaded = false;
                shown = false;
                IntegralTaskReportManager.sendLoadedIntegralTask(mContext, appConfig.getClientKey(), appConfig.getAppId(), type, null, config.id, 1);
                loadFallbackAd();
            }

            @Override
            public void onSuccess(List<MgcAdBean> data) {
                DialogUtil.dismissDialog();
                if (data != null && data.size() > 0) {
                    IntegralTaskReportManager.sendLoadedIntegralTask(mContext, appConfig.getClientKey(), appConfig.getAppId(), type, null, config.id, 0);
                    // Unlike the other loaders, which take the first entry, this one uses the ad
                    // MgcAdLoader.pickAd picks from the list.
                    ad = MgcAdLoader.pickAd(mContext, data);
                    loaded = true;
                    loading = false;
                    ad.finalAdFrom = type;
                    ad.appId = config.getApp_id();
                    ad.posId = config.getVideo_pos_id();
                    reportAdDot(config.id);
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyServiceSubscribeHandler("onAppRewardedVideoAdLoad", "{}");
                            showIfNeeded();
                        }
                    });
                } else {
                    loaded = false;
                    shown = false;
                    IntegralTaskReportManager.sendLoadedIntegralTask(mContext, appConfig.getClientKey(), appConfig.getAppId(), type, null, config.id, 1);
                    loadFallbackAd();
                }
            }
        });
    }

}
