package cn.lannenia.wlgame.component.dialog.listener;

import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;

/**
 * What an ad dialog reports to its screen. The dialogs call the first group; the screens implement
 * the same events under the names of the second group, so each call reaches its names there.
 */
public interface AdCallback {

    // called by the dialogs
    default void onAdClick(AdItemBean item) {
        onAdCallback(item);
        onAdLoaded(item);
    }

    default void onExit() {
        onCloseDialog();
        onAdEmpty();
    }

    default void onContinue(boolean autoClose) {
        onDismiss(autoClose);
        onActivityTypeChanged(autoClose);
    }

    default void onClose(boolean autoClose) {
        onContinue(autoClose);
    }

    default void onPlayVideo(AdData ad, AdItemBean item) {
        showAd(ad, item);
        onAdRewarded(ad, item);
    }

    default void onRewardAdClick(AdData ad, AdItemBean item) {
        onPlayVideo(ad, item);
    }

    // implemented by the screens
    default void onAdCallback(AdItemBean item) {
    }

    default void onAdLoaded(AdItemBean item) {
    }

    default void onCloseDialog() {
    }

    default void onAdEmpty() {
    }

    default void onDismiss(boolean autoClose) {
    }

    default void onActivityTypeChanged(boolean autoClose) {
    }

    default void showAd(AdData ad, AdItemBean item) {
    }

    default void onAdRewarded(AdData ad, AdItemBean item) {
    }
}
