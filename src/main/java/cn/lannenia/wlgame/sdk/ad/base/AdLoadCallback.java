package cn.lannenia.wlgame.sdk.ad.base;

import cn.lannenia.wlgame.other.ad.abbean.AdData;

import java.util.List;

/** What KuaiMaAdLoader reports: the ads of the slot, or that none came. */
public interface AdLoadCallback {
    void onADLoaded(List<AdData> list);

    void onAdLoadFailed();
}
