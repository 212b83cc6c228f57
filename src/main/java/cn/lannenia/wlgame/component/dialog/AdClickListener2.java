/*
 * Forwards creative clicks on a native ad shown in a RewardAdDialog to that dialog's listener,
 * passing the ad item captured when this listener was built; show and plain-click events do
 * nothing.
 */
package cn.lannenia.wlgame.component.dialog;

import android.view.View;

import cn.lannenia.wlgame.module.game.bean.AdItemBean;

import com.bytedance.sdk.openadsdk.TTNativeAd;

class AdClickListener2 implements TTNativeAd.AdInteractionListener {
    final RewardAdDialog owner;

    final AdItemBean adItem;

    AdClickListener2(RewardAdDialog dialog, AdItemBean adItemBean) {
        this.owner = dialog;
        this.adItem = adItemBean;
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        // The listener may be unset and the item may be null; in either case the click is dropped
        // silently.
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
