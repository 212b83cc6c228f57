/*
 * Handles SDK interaction callbacks for `GameResumeDialog`'s native feed ad. Only creative clicks
 * act: they report -105 with the dialog's current `adShowStats` and forward the item captured when
 * the view was registered. `adListener` is read from the dialog at click time, so a listener set
 * after registration is still used, and a null one suppresses both the report and the callback.
 */
package cn.lannenia.wlgame.component.dialog;

import android.view.View;

import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;

import com.bytedance.sdk.openadsdk.TTNativeAd;

class ResumeAdInteractionListener implements TTNativeAd.AdInteractionListener {
    final GameResumeDialog gameResumeDialog;
    final AdItemBean adItem;

    /**
     * `adItem` is fixed at registration; later changes to the dialog's fields do not affect it.
     */
    ResumeAdInteractionListener(GameResumeDialog gameResumeDialog, AdItemBean adItem) {
        this.gameResumeDialog = gameResumeDialog;
        this.adItem = adItem;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {

    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        // Both the listener and the item must be present, otherwise the click is neither reported
        // nor forwarded.
        if (gameResumeDialog.adListener != null && adItem != null) {
            StatisticsReporter.reportClick(gameResumeDialog.getContext(), -105, 4, "", gameResumeDialog.adShowStats.toString(), "");
            gameResumeDialog.adListener.onAdClick(adItem);
        }
    }

    @Override
    public void onAdShow(TTNativeAd ad) {

    }
}
