/*
 * Reports every click on the drink-water screen's Toutiao native ad card as a click event, using
 * the screen as context and the card's source JSON as payload. Creative clicks go through
 * onAdClicked, so both kinds of click produce the same report; ad shows report nothing.
 */
package cn.lannenia.wlgame.module.gold.ui;

import android.view.View;

import cn.lannenia.wlgame.component.statistics.StatisticsReporter;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import org.json.JSONObject;

/**
 * Clicks on the Toutiao ad card of the drink-water screen: each is reported with the card's
 * source.
 */
class TTAdInteractionListener implements TTNativeAd.AdInteractionListener {
    private final DrinkWaterActivity activity;
    private final JSONObject json;

    TTAdInteractionListener(DrinkWaterActivity activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        // The JSON is serialized at click time from the object held since construction.
        StatisticsReporter.reportClickEvent(activity, -3031, 14, "", json.toString(), "");
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        onAdClicked(view, ad);
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
    }
}
