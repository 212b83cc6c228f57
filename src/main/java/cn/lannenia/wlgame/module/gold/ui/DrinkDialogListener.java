package cn.lannenia.wlgame.module.gold.ui;

import cn.lannenia.wlgame.component.dialog.listener.AdCallback;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;

/**
 * The drink dialog's ad events on the drink-water screen: its video entry plays the reward video
 * through the screen's ad loader, whose result (request code 4) asks the server for the extra gold.
 */
class DrinkDialogListener implements AdCallback {
    private final DrinkWaterActivity activity;

    DrinkDialogListener(DrinkWaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showAd(AdData ad, AdItemBean item) {
        activity.adController.showAd(activity, item);
    }
}
