/*
 * Listens for interaction callbacks on a TTNativeAd native ad and acts only on the creative-click
 * callback, which sends a statistics event through StatisticsReporter with the adapter's context,
 * fixed numeric arguments and the JSON extras captured at construction. The show and plain click
 * callbacks do nothing.
 */
package cn.lannenia.wlgame.module.main.adapter;

import android.view.View;

import cn.lannenia.wlgame.component.statistics.StatisticsReporter;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.google.gson.JsonObject;

class AdCreativeClickListener implements TTNativeAd.AdInteractionListener {
    final HomepageAdapter adapter;
    final JsonObject extraJson;

    AdCreativeClickListener(HomepageAdapter adapter, JsonObject extraJson) {
        this.adapter = adapter;
        this.extraJson = extraJson;
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        StatisticsReporter.reportEvent(adapter.mContext, -3055, 13, "", extraJson.toString(), "");
    }
}
