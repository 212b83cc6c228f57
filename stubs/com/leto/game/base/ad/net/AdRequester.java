// Stand-in of the game container SDK (Leto game base): asks the ad service for an ad. The service is not served: every request is
// answered, on the main thread, with one blank ad (a 15 s video without a file).
package com.leto.game.base.ad.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.leto.game.base.ad.bean.AdConfig;
import com.leto.game.base.ad.bean.mgc.MgcAdBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdRequester {
    public static void requestAd(Context context, AdConfig config, IAdCallback callback) {
        answerBlank(callback);
    }

    public static void requestVideoAd(Context context, AdConfig config, IAdCallback callback) {
        answerBlank(callback);
    }

    public static void answerBlank(final IAdCallback callback) {
        final MgcAdBean ad = new MgcAdBean();
        ad.adId = "0";
        ad.alternateClickUrl = "";
        ad.video = new MgcAdBean.Video();
        ad.video.videourl = "";
        ad.video.duration = 15;
        ad.video.title = "广告";
        ad.video.playPercentage = new ArrayList<>();
        ad.video.playmonurls = new ArrayList<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new ArrayList<>(Collections.singletonList(ad)));
            }
        });
    }
}
