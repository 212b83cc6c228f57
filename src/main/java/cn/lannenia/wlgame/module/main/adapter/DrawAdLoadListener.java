/*
 * Load callback for one draw-ad slot. On success, the first returned AdData is stored in the
 * bean's mETKuaiMaAdData field and the adapter rebinds the holder with that bean. On failure, the
 * adapter binds the holder to the second element of itemList instead, if the list has at least two
 * elements.
 */
package cn.lannenia.wlgame.module.main.adapter;

import cn.lannenia.wlgame.sdk.ad.base.AdLoadCallback;
import cn.lannenia.wlgame.module.main.bean.DrawAdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;

import java.util.ArrayList;
import java.util.List;

class DrawAdLoadListener implements AdLoadCallback {
    final MainVideoAdapter adapter;
    final DrawAdItemBean bean;
    final MainVideoAdapter.VideoKmAdHolder holder;
    final ArrayList itemList;

    DrawAdLoadListener(MainVideoAdapter adapter, DrawAdItemBean bean, MainVideoAdapter.VideoKmAdHolder holder, ArrayList itemList) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
        this.itemList = itemList;
    }

    @Override
    public void onADLoaded(List<AdData> list) {
        // A null or empty result returns early, so no field is written and no binding runs.
        if (list == null || list.isEmpty()) {
            return;
        }
        bean.mETKuaiMaAdData = list.get(0);
        adapter.bindKuaiMaAd(holder, bean);
    }

    @Override
    public void onAdLoadFailed() {
        // fall back to the next ad item
        if (itemList.size() > 1) {
            adapter.bindDrawAdItem(holder, (DrawAdItemBean) itemList.get(1));
        }
    }
}
