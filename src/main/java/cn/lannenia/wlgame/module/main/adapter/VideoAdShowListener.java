/*
 * Interaction listener for a native video ad that acts only when the ad is shown. If the holder
 * has an adHelper, it changes the action text background and tells the helper that the ad was
 * shown.
 */
package cn.lannenia.wlgame.module.main.adapter;

import android.view.View;

import cn.lannenia.wlgame.R;

import com.bytedance.sdk.openadsdk.TTNativeAd;

class VideoAdShowListener implements TTNativeAd.AdInteractionListener {
    final MainVideoAdapter.VideoKmAdHolder holder;

    VideoAdShowListener(MainVideoAdapter.VideoKmAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        // When there is no adHelper, the background is left unchanged as well.
        if (holder.adHelper != null) {
            holder.mAdActionTxt.setBackgroundResource(R.drawable.shape_video_ad_btn_bg);
            holder.adHelper.onAdShown();
        }
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
    }
}
