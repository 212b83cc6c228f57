// Stand-in of the game container SDK (Leto game base): loads the ad service's default and task ads (answered with a blank ad).
package com.leto.game.base.ad.net;

import android.content.Context;

import com.leto.game.base.ad.bean.mgc.MgcAdBean;

import java.util.List;

public class MgcAdLoader {
    public static void loadDefaultAd(Context context, IAdCallback callback) {
        AdRequester.answerBlank(callback);
    }

    public static void loadIntegralDownloadAd(Context context, IAdCallback callback) {
        AdRequester.answerBlank(callback);
    }

    public static MgcAdBean pickAd(Context context, List<MgcAdBean> ads) {
        return ads.get(0);
    }
}
