/*
 * Defines the callbacks the drink-water presenter uses to report the drink list, a finished drink,
 * two separate sets of ad slots, a reward together with its ad item, and an ad load failure.
 */
package cn.lannenia.wlgame.module.goldtask.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.module.main.bean.MainPageDakaBean;

/**
 * The drink-water screen as DrinkWaterPresent reports to it.
 */
public interface DrinkWaterView extends BaseView {
    void showDakaData(MainPageDakaBean bean);

    /**
     * Receives the inner DrinkWater data, not the whole reply bean.
     */
    void showDrinkWater(DrinkWaterBean.DrinkWater data);

    void showDrinkAd(ActivityAdInfoBean renderInfo);

    void showNotStartAd(ActivityAdInfoBean renderInfo);

    /**
     * The reward comes with the ad item it belongs to.
     */
    void showRewardDialog(RewardBean rewardBean, AdItemBean renderInfo);

    void onAdLoadFailed();
}
