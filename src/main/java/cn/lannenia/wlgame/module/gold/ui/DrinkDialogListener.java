package cn.lannenia.wlgame.module.gold.ui;

import cn.lannenia.wlgame.component.dialog.listener.AdCallback;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;

/**
 * The drink dialog's ad events on the drink-water screen: a reward video played to its end asks
 * the server for the extra gold.
 */
class DrinkDialogListener implements AdCallback {
    private final DrinkWaterActivity activity;

    DrinkDialogListener(DrinkWaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdRewarded(AdData ad, AdItemBean item) {
        activity.reportRewardCallback(item);
    }
}
