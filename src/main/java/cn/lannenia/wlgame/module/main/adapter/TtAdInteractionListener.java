/*
 * Sends one statistics event each time a draw ad in the video feed is tapped, whether on the ad or
 * on its creative. Showing the ad sends nothing.
 */
package cn.lannenia.wlgame.module.main.adapter;

import android.view.View;

import cn.lannenia.wlgame.component.statistics.StatisticsReporter;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import org.json.JSONObject;

/** Reports a click on a toutiao draw ad of the video feed, as DrawAdClickListener does for kuaima ads. */
class TtAdInteractionListener implements TTNativeAd.AdInteractionListener {
    final MainVideoAdapter.VideoTtAdHolder holder;
    final String adId;

    TtAdInteractionListener(MainVideoAdapter.VideoTtAdHolder holder, String adId) {
        this.holder = holder;
        this.adId = adId;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        report();
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        report();
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
    }

    private void report() {
        // Any exception from building or sending the event is caught and dropped, so a failed
        // report never interrupts the click.
        try {
            JSONObject obj = new JSONObject();
            // The "" + adId concatenation turns a null id into the text "null" instead of failing.
            obj.put("from", "" + adId);
            obj.put("ad_source", "2");
            StatisticsReporter.reportEvent(holder.itemView.getContext(), -3003, 11, "", obj.toString(), "");
        } catch (Exception e) {
        }
    }
}
