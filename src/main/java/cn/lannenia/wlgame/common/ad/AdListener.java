package cn.lannenia.wlgame.common.ad;

import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;
import cn.lannenia.wlgame.sdk.ad.bean.AdTypeBean;

import java.util.List;

/**
 * What AdLoader reports to a screen. Each screen names the same reports its own way; AdLoader
 * calls every name of a report, so a screen overrides the names it uses.
 */
public interface AdListener {
    // an own (kuaima) ad for a card or a dialog
    default void showGdtAd(AdData ad, AdItemBean item) { }
    default void showAdSdkAd(AdData ad, AdItemBean item) { }
    default void showNativeAd(AdData ad, AdItemBean item) { }
    default void onAdDataLoaded(AdData ad, AdItemBean item) { }
    default void onInternalAdLoaded(AdData ad, AdItemBean item) { }
    default void onLiyueAdLoaded(AdData ad, AdItemBean item) { }
    default void showAdDialog(AdData ad, AdItemBean item) { }
    default void showKuaiMaAd(AdData ad, AdItemBean item) { }

    // an own (kuaima) reward video
    default void showDialogNativeAd(AdData ad, AdItemBean item) { }
    default void showKuaiMaReward(AdData ad, AdItemBean item) { }
    default void onKuaiMaAdLoaded(AdData ad, AdItemBean item) { }
    default void onRewardAdReady(AdData ad, AdItemBean item) { }
    default void onVideoAdLoaded(AdData ad, AdItemBean item) { }

    // a Toutiao (Pangle) feed ad
    default void showTouTiaoAd(TTAdBean ad, AdItemBean item) { }
    default void showToutiaoAd(TTAdBean ad, AdItemBean item) { }
    default void onTTAdLoaded(TTAdBean ad, AdItemBean item) { }
    default void showTTAd(TTAdBean ad, AdItemBean item) { }
    default void onTtNativeAdLoaded(TTAdBean ad, AdItemBean item) { }
    default void onTouTiaoAdLoaded(TTAdBean ad, AdItemBean item) { }
    default void onToutiaoAdLoaded(TTAdBean ad, AdItemBean item) { }

    // a reward video of the slot is ready; AdLoader.showAd plays it
    default void showDialogAd(AdItemBean item) { }
    default void showAd(AdItemBean item) { }
    default void onTouTiaoAdLoaded(AdItemBean item) { }
    default void onAdReady(AdItemBean item) { }
    default void onSecondVideoLoaded(AdItemBean item) { }

    // the video was watched: the screen asks for its reward
    default void reportRewardCallback(AdItemBean item) { }
    default void reportAdCallback(AdItemBean item) { }
    default void onAdCallback(AdItemBean item) { }
    default void onAdReward(AdItemBean item) { }

    // shown, closed, failed
    default void onAdShown(AdItemBean item) { }
    default void onAdShow(AdItemBean item) { }
    default void onAdClosed(AdItemBean item) { }
    default void onAdClose(AdItemBean item) { }
    default void onAdSkipped(AdItemBean item) { }
    default void onAdFailed(AdItemBean item) { }
    default void onAdSdkFailed(AdData ad, AdItemBean item) { }
    default void onAdDataFailed(AdData ad, AdItemBean item) { }
    default void onAdRemoved(AdData ad, AdItemBean item) { }

    // the check-in page's loads by AdTypeBean: the ads (AdCallbackData) of one slot
    default void onAdLoaded(List<Object> ads, AdTypeBean slot) { }
    default void reportAdShow() { }
}
