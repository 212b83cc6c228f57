/*
 * Reports a statistics event each time the creative of a TTNativeAd is clicked, sending the JSON
 * object given at construction as the payload; plain clicks and ad shows are ignored.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.view.View;

import cn.lannenia.wlgame.component.statistics.StatisticsReporter;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import org.json.JSONObject;

/**
 * @Description 广告创意被点击时上报统计
 */
class AdCreativeClickListener implements TTNativeAd.AdInteractionListener {

    final GameX5WebViewActivity activity;
    /**
     * Sent as the payload on every creative click; whoever builds the listener decides its
     * contents.
     */
    final JSONObject object;

    AdCreativeClickListener(GameX5WebViewActivity activity, JSONObject object) {
        this.activity = activity;
        this.object = object;
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
        // toString() runs at click time, so changes made to the object after construction are
        // included in the report.
        StatisticsReporter.report(activity, -100,
                30, "", object.toString(), "");
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ttNativeAd) {

    }

    @Override
    public void onAdShow(TTNativeAd ttNativeAd) {

    }
}
