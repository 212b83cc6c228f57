// Stand-in of the game container SDK (Leto): a banner rendered from the ad service's own answer (shown as the blank banner).
package com.vallavan.lib.leto.api.banner.mgc;

import android.content.Context;
import android.view.ViewGroup;

import com.leto.game.base.ad.BaseAd;
import com.leto.game.base.ad.IAdListener;
import com.leto.game.base.ad.bean.mgc.MgcAdBean;
import com.vallavan.lib.leto.api.banner.AdViewProvider;

public class MgcBannerAd extends BaseAd {
    public MgcBannerAd(Context context, ViewGroup container, String appId, String posId, int orientation,
                       IAdListener listener, MgcAdBean ad) {
        super(context, container, appId, posId, listener);
    }

    public void setAdViewProvider(AdViewProvider provider) {
        mAdViewProvder = provider;
    }
}
