package cn.lannenia.wlgame.module.gamelist.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.component.base.bean.CommStringBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;

/**
 * The game centre as GameCenterPresent reports to it: the adult check's answer and the gold totals.
 */
public interface GameCenterView extends BaseView {
    void onGameAdultResult(CommStringBean bean);

    void onGoldNumber(GoldNumberBean.GoldNumber goldNumber);

    // the presenter's names for the same calls
    default void showAd(CommStringBean bean) {
        onGameAdultResult(bean);
    }

    default void showGoldNumber(GoldNumberBean.GoldNumber goldNumber) {
        onGoldNumber(goldNumber);
    }
}
