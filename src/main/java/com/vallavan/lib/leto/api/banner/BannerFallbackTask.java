/*
 * Runs on the UI thread after a server banner response and decides how the returned bean is
 * displayed. When the config platform is "yike" and the bean carries a fallbackAd, it builds a
 * platform banner from the fallback's platform, app id and position id, or continues the waterfall
 * if that platform cannot be used. Otherwise it wraps the bean in an MgcBannerAd and marks it
 * loaded at once. Both paths rebuild the report URLs, call refreshAdView and save the bean's JSON
 * under "AD_BANNER".
 */
package com.vallavan.lib.leto.api.banner;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.vallavan.lib.leto.api.banner.mgc.MgcBannerAd;
import com.leto.game.base.ad.AdManager;
import com.leto.game.base.ad.bean.AdConfig;
import com.leto.game.base.ad.bean.mgc.FallbackAd;
import com.leto.game.base.util.LetoFileUtil;

class BannerFallbackTask implements Runnable {
    final BannerAdCallback callback;

    BannerFallbackTask(BannerAdCallback bannerAdCallback) {
        this.callback = bannerAdCallback;
    }

    @Override
    public void run() {
        // mgcAd is non-null here because BannerAdCallback.onSuccess returns before posting this
        // task when the first bean is null.
        if ("yike".equalsIgnoreCase(callback.config.getPlatform()) && callback.module.mgcAd.fallbackAd != null) {
            AdConfig adConfig = new AdConfig();
            adConfig.setType(1);

            FallbackAd fallbackAd = callback.module.mgcAd.fallbackAd;
            String platform = fallbackAd.platform;
            String app_id = fallbackAd.appId;
            String banner_pos_id = fallbackAd.posId;

            adConfig.setPlatform(platform);
            adConfig.setApp_id(callback.module.mgcAd.fallbackAd.appId);
            adConfig.setBanner_pos_id(callback.module.mgcAd.fallbackAd.posId);

            // posId takes the app config's banner id, not the fallback's, and buildReportUrls
            // below puts it in the report URLs.
            callback.module.mgcAd.posId = callback.config.getBanner_pos_id();

            // An empty platform name, or a platform AdManager reports unavailable, is treated as a
            // failed config and the waterfall moves on.
            if (!TextUtils.isEmpty(platform)) {
                if (AdManager.getInstance().isAdPlatformAvailable(platform,
                        (Activity) callback.module.mContext,
                        adConfig)) {
                    if (callback.module.ad != null) {
                        callback.module.ad.destroy();
                        callback.module.ad = null;
                    }
                    // This branch does not set adLoaded, so the refreshAdView below shows nothing
                    // until the flag becomes true, e.g. through adListener.onAdLoaded.
                    callback.module.ad =
                            AdManager.getInstance().createBannerAdForPlatform(platform,
                                    (Activity) callback.module.mContext,
                                    callback.module.adContainer,
                                    app_id,
                                    banner_pos_id,
                                    callback.module.orientation,
                                    callback.module.adListener);
                    callback.module.ad.mAdViewProvder = callback.module.viewProvider;
                    callback.module.mgcAd.finalAdFrom = 2;
                } else {
                    AdManager.getInstance().setLastAdSuccess(false);
                    if (!AdManager.getInstance().isLastAdConfig()) {
                        callback.module.loadNextAd();
                    } else {
                        callback.module.onDefaultAdFailed();
                    }
                }
            } else {
                AdManager.getInstance().setLastAdSuccess(false);
                if (!AdManager.getInstance().isLastAdConfig()) {
                    callback.module.loadNextAd();
                } else {
                    callback.module.onDefaultAdFailed();
                }
            }
            // Runs on every path of this branch, failures included, with origin 3 passed to
            // buildReportUrls.
            callback.module.mgcAd.appId = app_id;
            callback.module.buildReportUrls(3);
        } else {
            if (callback.module.ad != null) {
                callback.module.ad.destroy();
                callback.module.ad = null;
            }
            // The server bean is handed to MgcBannerAd, so the banner can be marked loaded right
            // away without another request.
            callback.module.ad =
                    new MgcBannerAd(callback.module.mContext, callback.module.adContainer,
                            callback.config.getApp_id(),
                            callback.config.getBanner_pos_id(),
                            callback.module.orientation,
                            callback.module.adListener,
                            callback.module.mgcAd);
            ((MgcBannerAd) callback.module.ad).setAdViewProvider(callback.module.viewProvider);
            callback.module.adLoaded = true;
            callback.module.loading = false;

            // finalAdFrom 1 means adListener's onClick and onPresent, which require 2, skip their
            // URL reporting for this ad.
            callback.module.mgcAd.finalAdFrom = 1;
            callback.module.mgcAd.appId = callback.config.getApp_id();
            callback.module.mgcAd.posId = callback.config.getBanner_pos_id();
            callback.module.buildReportUrls(callback.config.id);
        }

        // Shows the banner now if show() already made it visible; otherwise a later show presents
        // it since adLoaded may now be true.
        callback.module.refreshAdView();

        LetoFileUtil.saveJson(callback.module.mContext, new Gson().toJson(callback.module.mgcAd), "AD_BANNER");
    }
}
