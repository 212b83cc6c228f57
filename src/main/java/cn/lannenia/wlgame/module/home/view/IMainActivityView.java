/*
 * Callbacks through which the activity hall receives activity cards, recommended games, two sets
 * of ad slots, rewards and drinking results; the cards, the recommendations and the general ads
 * each have their own error call.
 */
package cn.lannenia.wlgame.module.home.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.GameRecommendBean;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.module.main.bean.MainActivityBean;

/**
 * The activity hall as MainActivityPresent reports to it.
 */
public interface IMainActivityView extends BaseView {
    void showActivityCardList(MainActivityBean bean);

    void showActivityCardError();

    void showGameRecommends(GameRecommendBean bean);

    void showRecommendError();

    void showAdInfo(ActivityAdInfoBean bean);

    /**
     * Drink ad slots come through their own call, separate from showAdInfo, although both carry an
     * ActivityAdInfoBean.
     */
    void showDrinkAdInfo(ActivityAdInfoBean bean);

    void showAdError();

    /**
     * The reward comes with the ad item it belongs to.
     */
    void showReward(RewardBean bean, AdItemBean renderInfoBean);

    void showDrinkWater(DrinkWaterBean.DrinkWater data);
}
