package cn.lannenia.wlgame.common.ad.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.List;

/**
 * Loads one Toutiao (Pangle) full-screen video feed ad of a code id and hands it to the listener;
 * a failed or empty load hands nothing.
 */
public class TtAdLoader {
    private final TTAdNative adNative;
    private AdLoadListener listener;

    public TtAdLoader(Context context) {
        adNative = new TTAdNative(context);
    }

    public void setAdLoadListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(String codeId) {
        adNative.loadDrawFeedAd(codeId, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                if (listener != null && ads != null && !ads.isEmpty()) listener.onAdLoaded(ads.get(0));
            }
        });
    }

    public interface AdLoadListener {
        void onAdLoaded(TTDrawFeedAd ad);
    }
}
