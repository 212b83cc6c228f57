package cn.lannenia.wlgame.module.main.ui;

import android.view.View;

import cn.lannenia.wlgame.component.statistics.StatisticsReporter;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import org.json.JSONException;
import org.json.JSONObject;

class AdClickListener implements TTNativeAd.AdInteractionListener {
    final MainTaskFragment fragment;
    final JSONObject json;

    AdClickListener(MainTaskFragment fragment, JSONObject obj) {
        this.fragment = fragment;
        this.json = obj;
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        //广告被点击
        try {
            // Writes into the JSONObject passed to the constructor, so that object keeps ad_source
            // afterward, and repeat clicks overwrite the same key.
            json.put("ad_source", "2");
            StatisticsReporter.report(fragment.getActivity(), -4062, 20, "", json.toString(), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdShow(TTNativeAd ad) {

    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {

    }
}
