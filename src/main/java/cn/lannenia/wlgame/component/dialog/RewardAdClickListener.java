/*
 * Forwards creative clicks on the Toutiao feed ad in a RewardNormalDialog to that dialog's
 * listener as onAdClick. The ad item comes from the moment bindTtAd registered the ad. Show and
 * plain-click events do nothing.
 */
package cn.lannenia.wlgame.component.dialog;

import android.view.View;

import cn.lannenia.wlgame.module.game.bean.AdItemBean;

import com.bytedance.sdk.openadsdk.TTNativeAd;

class RewardAdClickListener implements TTNativeAd.AdInteractionListener {
    final RewardNormalDialog owner;
    final AdItemBean adItem;

    RewardAdClickListener(RewardNormalDialog rewardNormalDialog, AdItemBean adItemBean) {
        this.owner = rewardNormalDialog;
        this.adItem = adItemBean;
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
       // adItem is a final copy taken at registration, so onDismiss nulling the dialog's own
       // adItem does not change what is sent here. Only the dialog's listener is read live.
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
