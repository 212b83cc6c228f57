/*
 * Receives the ad SDK's callbacks for a RewardDialog's video ad. A show is reported as a view and
 * a click as a click, both with the same event id and module and with extraJson as args. A click
 * is also forwarded to the owner's adListener.
 */
package cn.lannenia.wlgame.component.dialog;

import android.view.View;

import cn.lannenia.wlgame.component.statistics.StatisticsReporter;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import org.json.JSONObject;

/**
 * Reports clicks on the TOUTIAO video shown in RewardDialog.showTouTiaoVideo, with its
 * video_source, and hands them on as the dialog's ad click.
 */
class VideoAdInteractionListener implements TTNativeAd.AdInteractionListener {
    final RewardDialog owner;
    final JSONObject extraJson;

    VideoAdInteractionListener(RewardDialog owner, JSONObject extraJson) {
        this.owner = owner;
        this.extraJson = extraJson;
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        StatisticsReporter.reportClick(owner.getContext(), -4072, 4, "", extraJson.toString(), "");
        // The click is forwarded only when both the owner's listener and its ad item are set; the
        // report above is sent either way.
        if (owner.adListener != null && owner.adItem != null) {
            owner.adListener.onAdClick(owner.adItem);
        }
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        StatisticsReporter.reportView(owner.getContext(), -4072, 4, "", extraJson.toString());
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        // Both click callbacks share one path, so each gives one report and one forward.
        onAdCreativeClick(view, ad);
    }
}
