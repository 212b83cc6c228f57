/*
 * Handles the reply to a server banner request started by BannerAdModule.requestAdFromServer,
 * writing straight into the module's package-private fields. On failure it clears the module's
 * load flags and then either advances the AdManager config list or ends with onDefaultAdFailed. On
 * success it keeps the first bean, forces a 320x50 size and posts a BannerFallbackTask to the UI
 * thread to build the ad.
 */
package com.vallavan.lib.leto.api.banner;

import com.leto.game.base.ad.AdManager;
import com.leto.game.base.ad.bean.AdConfig;
import com.leto.game.base.ad.bean.mgc.MgcAdBean;
import com.leto.game.base.ad.net.IAdCallback;

import java.util.List;

class BannerAdCallback implements IAdCallback {
    final BannerAdModule module;
    final AdConfig config;

    BannerAdCallback(BannerAdModule module, AdConfig adConfig) {
        this.module = module;
        this.config = adConfig;
    }

    @Override
    public void onFail(int code, String msg) {
        try {
            module.loading = false;
            module.adLoaded = false;

            AdManager.getInstance().setLastAdSuccess(false);
            if (!AdManager.getInstance().isLastAdConfig()) {
                // Set back to true before loadNextAd so that a show() arriving meanwhile sees a
                // request in flight and does not restart the list.
                module.loading = true;
                module.loadNextAd();
            } else {
                module.onDefaultAdFailed();
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onSuccess(List<MgcAdBean> data) {
        // A null or empty list is handled as a failure.
        if (data == null || data.size() <= 0) {
            onFail(0, "empty ad list");
            return;
        }

        module.mgcAd = data.get(0);
        if (module.mgcAd == null) {
            AdManager.getInstance().setLastAdSuccess(false);
            if (!AdManager.getInstance().isLastAdConfig()) {
                module.loadNextAd();
            } else {
                module.onDefaultAdFailed();
            }
            return;
        }
        // A fixed 320x50 size is written onto the bean, overriding whatever size the server
        // returned.
        module.mgcAd.width = 320;
        module.mgcAd.height = 50;

        module.runOnUiThread(new BannerFallbackTask(this));
    }
}
