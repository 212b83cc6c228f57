/*
 * Bridges the native ad SDK's interaction callbacks to a RewardDialog: only creative clicks go on,
 * as onAdClick with the item given at registration.
 */
package cn.lannenia.wlgame.component.dialog;

import android.view.View;

import cn.lannenia.wlgame.module.game.bean.AdItemBean;

import com.bytedance.sdk.openadsdk.TTNativeAd;

class AdClickListener implements TTNativeAd.AdInteractionListener {

    final RewardDialog owner;
    final AdItemBean adItem;

    AdClickListener(RewardDialog owner, AdItemBean adItem) {
        this.owner = owner;
        this.adItem = adItem;
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        // The owner's listener is read at click time; a null item, as showAd passes, drops the
        // click.
        if (owner.adListener != null && adItem != null) {
            owner.adListener.onAdClick(adItem);
        }
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
    }
}
