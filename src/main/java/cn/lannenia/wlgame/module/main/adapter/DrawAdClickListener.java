/*
 * Click handler for a draw-ad item. It reports a statistics event whose extras JSON carries the
 * bean's ad id as a string and an ad_source of "1", then passes the click to the AdData with
 * false.
 */
package cn.lannenia.wlgame.module.main.adapter;

import android.view.View;

import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.main.bean.DrawAdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;

import org.json.JSONObject;

class DrawAdClickListener implements View.OnClickListener {
    final MainVideoAdapter adapter;
    final DrawAdItemBean bean;
    final AdData ad;

    DrawAdClickListener(MainVideoAdapter adapter, DrawAdItemBean bean, AdData ad) {
        this.adapter = adapter;
        this.bean = bean;
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("from", "" + bean.getAd_id());
            obj.put("ad_source", "1");
            StatisticsReporter.reportEvent(adapter.context, -3003, 11, "", obj.toString(), "");
        } catch (Exception e) {
            // ignore
        }
        // This call sits outside the try, so the ad still receives the click when building or
        // reporting the statistics JSON throws.
        ad.handleClick(false);
    }
}
