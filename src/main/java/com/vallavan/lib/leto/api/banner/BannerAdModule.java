/*
 * Serves the BannerAd_create/show/hide/destroy calls from game script and runs a waterfall of ad
 * configs held by AdManager. show marks the banner visible and, if nothing is loaded or loading,
 * requestAd resets the config index and calls loadNextAd. A type 1 config builds a platform banner
 * in tryLoadAd, and a type 2 config goes to the server through BannerAdCallback and
 * BannerFallbackTask. Each failure moves to the next config until the last one, then
 * onDefaultAdFailed reports an error. The flags visible, adLoaded, loading and presented gate
 * refreshAdView, which shows the ad only once it is both requested visible and loaded; exposed and
 * clicked limit reporting to once per display.
 */
package com.vallavan.lib.leto.api.banner;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.vallavan.lib.leto.api.AbsModule;
import com.vallavan.lib.leto.api.LetoApi;
import com.vallavan.lib.leto.config.AppConfig;
import com.vallavan.lib.leto.interfaces.IApiCallback;
import com.vallavan.lib.leto.interfaces.ILetoContainer;
import com.vallavan.lib.leto.main.LetoActivity;
import com.vallavan.lib.leto.main.LetoWebContainerActivity;
import com.vallavan.lib.leto.trace.LetoTrace;
import com.vallavan.lib.leto.utils.DeviceInfo;
import com.leto.game.base.ad.AdManager;
import com.leto.game.base.ad.BaseAd;
import com.leto.game.base.ad.IAdListener;
import com.leto.game.base.ad.bean.AdConfig;
import com.leto.game.base.ad.bean.MgcAdDotRequestBean;
import com.leto.game.base.ad.bean.mgc.MgcAdBean;
import com.leto.game.base.ad.net.AdRequester;
import com.leto.game.base.bean.ThirdUser;
import com.leto.game.base.http.SdkApi;
import com.leto.game.base.login.LoginManager;
import com.leto.game.base.statistic.AdInfo;
import com.leto.game.base.statistic.GameStatisticManager;
import com.leto.game.base.statistic.StatisticEvent;
import com.leto.game.base.util.BaseAppUtil;
import com.leto.game.base.util.DataEncoder;
import com.leto.game.base.util.GameUtil;
import com.leto.game.base.util.MacUtil;
import com.leto.game.base.util.NetUtil;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

@LetoApi(names = {
        "BannerAd_create",
        "BannerAd_show",
        "BannerAd_hide",
        "BannerAd_destroy"

})
public class BannerAdModule extends AbsModule implements AdDotListener {
    AppConfig config;
    // Taken from the host activity; stays null when the context is neither of the two activity
    // types, and every use checks for that.
    ViewGroup adContainer;
    AdViewProvider viewProvider;
    // Single listener shared by every ad this module creates, including those made in
    // BannerFallbackTask, so all load, click and failure events land here.
    IAdListener adListener;
    BaseAd ad;
    // Bean holding the report URLs and ad ids; written by tryLoadAd, BannerAdCallback and
    // BannerFallbackTask and read by the click and expose reporting.
    MgcAdBean mgcAd;

    // True while a request in the waterfall is outstanding; show and requestAd start a new request
    // only when both this and adLoaded are false.
    boolean loading;
    boolean adLoaded;
    int orientation = Configuration.ORIENTATION_PORTRAIT;

    private boolean visible = false;
    // Set by refreshAdView once the ad is shown, so repeated refreshes do not show it again; hide
    // and failures clear it so the next show presents again.
    private boolean presented = false;

    // exposed and clicked make each display report at most once; onDismissed and destroy clear
    // them.
    boolean exposed = false;
    boolean clicked = false;

    public BannerAdModule(Context context, AppConfig config) {
        super(context);
        this.config = config;
        viewProvider = new AdViewProvider(mContext);

        if (mContext instanceof LetoActivity) {
            adContainer = ((ILetoContainer) mContext).getAdContainer();
        } else if (mContext instanceof LetoWebContainerActivity) {
            adContainer = ((LetoWebContainerActivity) mContext).getLetoContainer().getAdContainer();
        }

        // Any value other than "portrait" (case ignored) gives landscape, e.g. "landscape" or
        // "sensor" both map to ORIENTATION_LANDSCAPE.
        if (this.config.getRequestedOrientation().equalsIgnoreCase("portrait"))
            orientation = Configuration.ORIENTATION_PORTRAIT;
        else
            orientation = Configuration.ORIENTATION_LANDSCAPE;

        adListener = new IAdListener() {

            @Override
            public void onAdLoaded(int code) {
                // Marks the load done, tells the script, then refreshAdView shows the ad only if
                // show() already made it visible.
                adLoaded = true;
                loading = false;
                notifyServiceSubscribeHandlerInUi("onAppBannerAdLoad", "{}");
                refreshAdView();
            }

            @Override
            public void onClick() {
                LetoTrace.d("", "onClick");
                // Click reporting runs only for beans whose finalAdFrom is 2 and only on the first
                // click of a display.
                if (mgcAd == null || mgcAd.finalAdFrom != 2 || clicked)
                    return;

                if (mgcAd != null && mgcAd.clickReportUrls != null && mgcAd.clickReportUrls.size() > 0) {
                    for (int i = 0; i < mgcAd.clickReportUrls.size(); ++i) {
                        AdReporter.report(mgcAd.clickReportUrls.get(i), null);
                    }
                }

                if (mgcAd != null && !TextUtils.isEmpty(mgcAd.mgcClickReportUrl)) {
                    AdReporter.report(mgcAd.mgcClickReportUrl, null);
                }

                // Blocks further reports until onDismissed or destroy clears the flag.
                clicked = true;
            }

            @Override
            public void onDismissed() {
                LetoTrace.d("", "onDismissed");
                exposed = false;
                clicked = false;
                if (viewProvider != null)
                    viewProvider.reset();
            }

            @Override
            public void onFailed(String msg) {
                // Clears the ad and all load flags, tells the script, then continues the waterfall
                // the same way BannerAdCallback.onFail does.
                ad = null;
                adLoaded = false;
                loading = false;
                presented = false;
                JSONObject data = new JSONObject();
                try {
                    data.put("errCode", "-1");
                    data.put("errMsg", msg);
                } catch (Exception e) {
                }
                notifyServiceSubscribeHandlerInUi("onAppBannerAdError", data);

                AdManager.getInstance().setLastAdSuccess(false);
                if (!AdManager.getInstance().isLastAdConfig()) {
                    // Set before loadNextAd so show() does not start a parallel request while the
                    // next config is tried.
                    loading = true;
                    loadNextAd();
                } else {
                    onDefaultAdFailed();
                }
            }

            @Override
            public void onPresent() {
                LetoTrace.d("", "onPresent");
                // Same gate as onClick: finalAdFrom must be 2 and this display must not have been
                // reported yet.
                if (mgcAd == null || mgcAd.finalAdFrom != 2 || exposed)
                    return;

                if (mgcAd != null && mgcAd.exposeReportUrls != null && mgcAd.exposeReportUrls.size() > 0) {
                    // Only the list stored under key "0" is reported; other keys in the map are
                    // ignored here.
                    List<String> expoReports = mgcAd.exposeReportUrls.get("0");
                    if (expoReports != null && expoReports.size() > 0) {
                        for (int i = 0; i < expoReports.size(); ++i) {
                            AdReporter.report(expoReports.get(i), null);
                        }
                    }
                }

                if (mgcAd != null && !TextUtils.isEmpty(mgcAd.mgcExposeReportUrl)) {
                    AdReporter.report(mgcAd.mgcExposeReportUrl, null);
                }

                exposed = true;
            }

            @Override
            public void onStimulateSuccess() {

            }
        };
    }

    // Creation does no work; loading waits for the first show call.
    public void create(String method, String data, IApiCallback callback) {
        handlerCallBackResult(callback, method, 0, null);
    }

    // Full teardown: hides the container, clears every flag and the bean, and destroys the ad, so
    // the next show starts the waterfall from the start.
    public void destroy(String method, String data, IApiCallback callback) {
        if (adContainer != null)
            adContainer.setVisibility(View.GONE);
        visible = false;
        adLoaded = false;
        loading = false;
        presented = false;
        exposed = false;
        clicked = false;
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
        mgcAd = null;
        if (viewProvider != null) {
            viewProvider.reset();
        }

        handlerCallBackResult(callback, method, 0, null);
    }

    // adLoaded is kept, so a later show skips the request and refreshAdView presents the same ad
    // again because presented was cleared.
    public void hide(String method, String data, IApiCallback callback) {
        if (ad != null)
            ad.hide();
        visible = false;
        presented = false;
        handlerCallBackResult(callback, method, 0, null);
    }

    // Unlike destroy, this also releases the view provider and drops it, so the module is not
    // meant to show ads afterwards.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mgcAd != null)
            mgcAd = null;
        adLoaded = false;
        visible = false;

        if (viewProvider != null) {
            viewProvider.reset();
            viewProvider.release();
            viewProvider = null;
        }
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    // When ads are disabled or the banner is already visible nothing changes, but the callback
    // still reports success.
    public void show(String method, String data, IApiCallback callback) {
        if (config.isAdEnabled() && !visible) {
            visible = true;
            if (!adLoaded && !loading) {
                requestAd();
            }

            // Called even when a request just started; if the ad is already loaded (e.g. after
            // hide) it is shown now, otherwise onAdLoaded or BannerFallbackTask refresh again
            // later.
            refreshAdView();
        }
        handlerCallBackResult(callback, method, 0, null);
    }

    // Resetting the index makes each fresh request begin at the first config in AdManager's list.
    private void requestAd() {
        if (!adLoaded && !loading) {
            AdManager.getInstance().resetAdConfigIndex();
            loading = true;
            loadNextAd();
        }
    }

    // End of the waterfall: clears visible too, so a later show is not ignored, and resets the
    // index so the next attempt starts from the first config.
    final void onDefaultAdFailed() {
        adLoaded = false;
        loading = false;
        visible = false;
        presented = false;

        AdManager.getInstance().resetAdConfigIndex();
        JSONObject data = new JSONObject();
        try {
            data.put("errCode", "-1");
            data.put("errMsg", "failed to load default banner ad");
            notifyServiceSubscribeHandlerInUi("onAppBannerAdError", data);
        } catch (Exception e) {
        }
    }

    final void refreshAdView() {
        // Posted to HANDLER, so the checks run later on that handler's thread with the flags as
        // they are then.
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (visible && adLoaded && !presented) {
                    if (config.isAdEnabled()) {
                        if (adContainer != null) {
                            adContainer.setVisibility(View.VISIBLE);
                        }

                        // presented and the success flag are set even when no live ad exists, so a
                        // failed ad is not shown again until hide or a failure clears presented.
                        if (ad != null && !ad.isFailed())
                            ad.show();
                        presented = true;
                        AdManager.getInstance().setLastAdSuccess(true);
                    } else {
                        // Ads were disabled after show was called, so the state is cleared instead
                        // of showing anything.
                        visible = false;
                        adLoaded = false;
                        loading = false;
                        presented = false;
                    }
                }
            }
        });
    }

    @Override
    public void onDotSuccess() {
        LetoTrace.d("AdModule", "dot success");
    }

    @Override
    public void onDotFail() {
        LetoTrace.d("AdModule", "dot fail");
    }

    // A null config ends the waterfall; otherwise a request event with the AdInfo JSON is logged
    // before the server call, whose result arrives in BannerAdCallback.
    private void requestAdFromServer(AdConfig adConfig) {
        if (adConfig == null) {
            onDefaultAdFailed();
            return;
        }
        AdInfo adInfo = new AdInfo();
        adInfo.setAd_type(0);
        adInfo.setApp_id(config.getAppId());
        adInfo.setChannel_id(BaseAppUtil.getChannelID(mContext));
        adInfo.setMobile(LoginManager.getMobile(mContext));
        adInfo.setOrigin(adConfig.id);

        GameStatisticManager.statisticGameLog(mContext, config.getAppId(), StatisticEvent.LETO_INGAMEAD_REQUEST.ordinal()
                , config.getScene(), config.getClientKey(), 0, 0, "", config.getPackageType(), config.getMgcGameVersion(), new Gson().toJson(adInfo), config.getCompact(), 0, null);

        AdRequester.requestAd(mContext, adConfig, new BannerAdCallback(this, adConfig));
    }

    // Dispatches on adConfig.type: 1 builds a platform banner here, 2 asks the server, any other
    // value counts as a failure.
    public void loadNextAd() {
        AdConfig adConfig = AdManager.getInstance().getNextAdConfig();

        if (adConfig != null) {
            if (adConfig.type == 1) {
                if (!tryLoadAd(adConfig)) {
                    // Failure goes through adListener.onFailed, which calls loadNextAd again, so a
                    // run of failing configs recurses until one works or the list ends.
                    adListener.onFailed("failed to create banner ad");
                }
            } else if (adConfig.type == 2) {
                requestAdFromServer(adConfig);
            } else {
                LetoTrace.w("JsApi", "unknow ad config");
                adListener.onFailed("unknow ad config");
            }
        } else {
            onDefaultAdFailed();
        }
    }

    // Returns true only when an ad was created and load() was called; a null config, null ad or
    // any exception returns false so loadNextAd reports a failure.
    private boolean tryLoadAd(AdConfig adConfig) {
        if (adConfig == null)
            return false;

        try {
            // Any earlier ad is destroyed first so only one banner is attached to the container.
            if (ad != null) {
                ad.destroy();
                ad = null;
            }
            ad = AdManager.getInstance().createBannerAd((Activity) mContext, adConfig, adContainer, orientation, adListener);
            if (ad != null) {
                AdInfo adInfo = new AdInfo();
                adInfo.setAd_type(0);
                adInfo.setApp_id(config.getAppId());
                adInfo.setChannel_id(BaseAppUtil.getChannelID(mContext));
                adInfo.setMobile(LoginManager.getMobile(mContext));
                adInfo.setOrigin(adConfig.id);

                GameStatisticManager.statisticGameLog(mContext, config.getAppId(), StatisticEvent.LETO_INGAMEAD_REQUEST.ordinal()
                        , config.getScene(), config.getClientKey(), 0, 0, "",
                        config.getPackageType(), config.getMgcGameVersion(), new Gson().toJson(adInfo), config.getCompact(), 0, null);

                // The bean is reused when present, so fields set by an earlier server response
                // stay unless overwritten below.
                if (mgcAd == null)
                    mgcAd = new MgcAdBean();
                // finalAdFrom 2 turns on click and expose reporting in adListener; appId and posId
                // must be set before buildReportUrls reads them.
                mgcAd.finalAdFrom = 2;
                mgcAd.appId = adConfig.app_id;
                mgcAd.posId = adConfig.banner_pos_id;
                buildReportUrls(adConfig.id);

                if (ad != null) {
                    ad.load();
                    return true;
                }
            }
        } catch (Exception ex) {
        }
        return false;
    }

    // Builds the expose and click dot URLs for the current ad
    void buildReportUrls(int platformId) {
        try {
            String channelID = BaseAppUtil.getChannelID(mContext);

            MgcAdDotRequestBean dotRequestBean = new MgcAdDotRequestBean();
            dotRequestBean.ad_app_id = mgcAd.appId;
            dotRequestBean.ad_posId = mgcAd.posId;
            dotRequestBean.pt = 0;
            dotRequestBean.gameid = config != null ? config.getAppId() : "";
            dotRequestBean.pack = this.mContext.getPackageName();
            dotRequestBean.gameagentid = channelID;
            dotRequestBean.origin = platformId;
            dotRequestBean.mobile = LoginManager.getUserId(mContext);

            ThirdUser thirdUser = GameUtil.getThirdUserInfo(mContext);
            if (thirdUser != null) {
                dotRequestBean.guid = thirdUser.getGuid();
            }
            String deviceId = DeviceInfo.getAndroidID(mContext);
            // Device id joined with the current time in milliseconds, e.g. id "a1" at 1000 ms
            // gives "a1_1000".
            dotRequestBean.code = deviceId + "_" + String.valueOf(System.currentTimeMillis());

            dotRequestBean.macid = MacUtil.getMacAddress(mContext);
            dotRequestBean.androidid = deviceId;
            dotRequestBean.ua = DeviceInfo.getUserAgent(mContext);
            dotRequestBean.imei = DeviceInfo.getIMEI(mContext);
            dotRequestBean.device_id = DeviceInfo.getAndroidID(mContext);
            dotRequestBean.mac = MacUtil.getMacAddress(mContext);
            dotRequestBean.network = NetUtil.getNetworkType(mContext);
            dotRequestBean.userua = DeviceInfo.getUserAgent(mContext);
            dotRequestBean.local_ip = DeviceInfo.getIPAddress(mContext);

            dotRequestBean.ad_op = 1;

            // Both URLs carry the bean's JSON, run through DataEncoder, then URL-encoded as the mgc
            // parameter; they differ only in ad_op (1 for the show, 2 for the click).
            String exposeUrl = SdkApi.getMgcAdShowDot();
            exposeUrl += ("?mgc=" + URLEncoder.encode(DataEncoder.encode(new Gson().toJson(dotRequestBean).getBytes()), "utf-8"));
            // The bean is changed after the expose URL has been encoded, so the order of these
            // steps keeps ad_op 1 in the expose URL and 2 in the click URL.
            dotRequestBean.ad_op = 2;

            String clickUrl = SdkApi.getMgcAdClickDot();
            clickUrl += ("?mgc=" + URLEncoder.encode(DataEncoder.encode(new Gson().toJson(dotRequestBean).getBytes()), "utf-8"));
            mgcAd.mgcExposeReportUrl = exposeUrl;
            mgcAd.mgcClickReportUrl = clickUrl;
        } catch (Exception e) {

        }
    }
}
