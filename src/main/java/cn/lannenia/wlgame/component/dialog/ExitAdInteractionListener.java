/*
 * Handles creative clicks on the exit dialog's feed ad. It reports each click with the JSON extra
 * built at bind time and forwards the ad item to the dialog's callback. Its show and click
 * callbacks do nothing.
 */
package cn.lannenia.wlgame.component.dialog;

import android.view.View;

import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import org.json.JSONObject;

class ExitAdInteractionListener implements TTNativeAd.AdInteractionListener {
    final ExitAdDialog owner;
    /**
     * This is the same object the dialog filled while binding, so the report carries its ad_source
     * and, when set, its ad_type.
     */
    final JSONObject extraJson;
    final AdItemBean adItem;

    ExitAdInteractionListener(ExitAdDialog owner, JSONObject extraJson, AdItemBean adItem) {
        this.owner = owner;
        this.extraJson = extraJson;
        this.adItem = adItem;
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        StatisticsReporter.reportAdClick(owner.getContext(), -5002, 4,
                "", extraJson.toString(), "");
        // Reporting happens first, so the click is counted even when no callback or item is
        // present.
        if (owner.listener != null && adItem != null) {
            owner.listener.onAdClick(adItem);
        }
    }

    @Override
    public void onAdShow(TTNativeAd ad) {

    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {

    }
}
