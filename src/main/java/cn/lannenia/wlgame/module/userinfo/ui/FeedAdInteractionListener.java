/*
 * Sends a click report for the edit profile screen's feed ad through StatisticsReporter. The
 * report is built from the JSON payload handed in when the listener is constructed.
 */
package cn.lannenia.wlgame.module.userinfo.ui;

import android.view.View;

import cn.lannenia.wlgame.component.statistics.StatisticsReporter;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import org.json.JSONObject;

/**
 * Reports clicks on the edit screen's feed ad with the same payload as its show event.
 */
class FeedAdInteractionListener implements TTNativeAd.AdInteractionListener {
    final EditUserInfoActivity activity;
    final JSONObject obj;

    FeedAdInteractionListener(EditUserInfoActivity activity, JSONObject obj) {
        this.activity = activity;
        this.obj = obj;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        // Both click callbacks send the same report, so a tap on the creative counts the same as a
        // plain ad click; the payload is serialized again on each report.
        StatisticsReporter.reportClick(activity, -4008, 0x16, "", obj.toString(), "");
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        StatisticsReporter.reportClick(activity, -4008, 0x16, "", obj.toString(), "");
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
    }
}
