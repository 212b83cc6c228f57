/*
 * Forwards the owner dialog's feed-ad creative clicks to that dialog's callback. It hands over the
 * ad item it was built with, and its show and click callbacks do nothing.
 */
package cn.lannenia.wlgame.component.dialog;

import android.view.View;

import cn.lannenia.wlgame.module.game.bean.AdItemBean;

import com.bytedance.sdk.openadsdk.TTNativeAd;

class AdBannerInteractionListener implements TTNativeAd.AdInteractionListener {
    final ExitRewardDialog owner;
    final AdItemBean adItem;

    AdBannerInteractionListener(ExitRewardDialog owner, AdItemBean adItem) {
        this.owner = owner;
        this.adItem = adItem;
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
        // Both the owner's callback and the item may be null; if either is missing, the click is
        // dropped silently.
        if (owner.listener != null && adItem!=null) {
            owner.listener.onAdClick(adItem);
        }
    }

    @Override
    public void onAdShow(TTNativeAd ttNativeAd) {

    }

    @Override
    public void onAdClicked(View view, TTNativeAd ttNativeAd) {

    }
}
