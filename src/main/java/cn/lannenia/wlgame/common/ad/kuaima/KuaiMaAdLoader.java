package cn.lannenia.wlgame.common.ad.kuaima;

import android.content.Context;

import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.sdk.ad.base.AdLoadCallback;

import java.util.Collections;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the app's own (kuaima) ad of a slot from the ad endpoint and hands it, bound to the
 * context (so it reports its exposure and clicks), to the callback on the main thread.
 */
public class KuaiMaAdLoader {
    private final Context context;
    private final AdLoadCallback callback;

    public KuaiMaAdLoader(Context context, AdLoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void loadAd(String adId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ad_id", adId);
        CommonParamsHelper.addCommonParams(context, params);
        ApiClient.getInstance().get(ApiConstants.AD_KUAIMA_URL, params, AdDataBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean != null && bean.status == 1000 && bean.data != null) {
                        callback.onADLoaded(Collections.singletonList(bean.data.attach(context)));
                    } else {
                        callback.onAdLoadFailed();
                    }
                }, e -> callback.onAdLoadFailed());
    }

    /** The ad endpoint's answer. */
    public static class AdDataBean extends BaseBean {
        public AdData data;
    }
}
