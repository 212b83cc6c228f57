/*
 * Callbacks through which the recommend page receives homepage sections, ads, rewards and drinking
 * results. The default methods let the presenter keep its own names. An error only ends the
 * refresh. A single section becomes addHomepageItem at its position. Ad info and rewards pass on
 * to showActivityAds and showRewardDialog.
 */
package cn.lannenia.wlgame.module.home.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.module.main.bean.HomeDrinkData;
import cn.lannenia.wlgame.module.main.bean.HomepageMultiBean;

import java.util.List;

/**
 * The recommend page (RecommendFragment) as MainRecommendPresenter reports to it. The presenter's
 * names that differ from the fragment's are joined to them by the default methods.
 */
public interface GameRecommendContract extends BaseView {
    /**
     * Also the whole reaction to a homepage error, through showHomepageError.
     */
    void finishRefresh();

    /**
     * The full section list and the drink data arrive together in one call.
     */
    void showHomepageData(List<HomepageMultiBean> multiBeans, HomeDrinkData homeDrinkData);

    void addHomepageItem(HomepageMultiBean bean, int position);

    void showActivityAds(ActivityAdInfoBean activityAdInfoBean);

    void showRewardDialog(RewardBean data, AdItemBean mData);

    void showDrinkWater(DrinkWaterBean.DrinkWater drinkWater);

    /**
     * No message is shown here; only the refresh is stopped.
     */
    default void showHomepageError() {
        finishRefresh();
    }

    /**
     * The position is passed on unchanged.
     */
    default void showHomepageMultiBean(HomepageMultiBean bean, int position) {
        addHomepageItem(bean, position);
    }

    default void showAdInfo(ActivityAdInfoBean bean) {
        showActivityAds(bean);
    }

    default void showReward(RewardBean data, AdItemBean mData) {
        showRewardDialog(data, mData);
    }
}
