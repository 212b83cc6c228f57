/*
 * Handles the feed-ad callbacks that RankAdItemBinder registers on an ad row. Only a creative
 * click is reported, using the main rank activity's extraJson as extra data; plain clicks and
 * shows are ignored.
 */
package cn.lannenia.wlgame.module.rank.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import cn.lannenia.wlgame.component.statistics.StatisticsReporter;

class RankAdInteractionListener implements TTNativeAd.AdInteractionListener {
    final RankAdItemBinder itemBinder;

    RankAdInteractionListener(RankAdItemBinder rankAdItemBinder) {
        this.itemBinder = rankAdItemBinder;
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd tTNativeAd) {
        StatisticsReporter.onEventWithExtra(this.itemBinder.adapter.activity, -3036, 15, "", this.itemBinder.adapter.activity.extraJson.toString(), "");
    }

    @Override
    public void onAdClicked(View view, TTNativeAd tTNativeAd) {
    }

    @Override
    public void onAdShow(TTNativeAd tTNativeAd) {
    }
}
