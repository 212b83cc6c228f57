package cn.lannenia.wlgame.module.main.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.module.mainpage.bean.MainPageDakaBean;

/**
 * The home page's check-in tab as MainPageDakaPresent reports to it.
 */
public interface MainPageDakaView extends BaseView {
    void onDakaListLoaded(MainPageDakaBean mainPageDakaBean);

    void onDrinkWaterSuccess(DrinkWaterBean.DrinkWater drinkWater);

    // the presenter's names for the same calls
    default void showDakaList(MainPageDakaBean bean) {
        onDakaListLoaded(bean);
    }

    default void showDrinkWater(DrinkWaterBean.DrinkWater drinkWater) {
        onDrinkWaterSuccess(drinkWater);
    }
}
