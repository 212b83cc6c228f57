package cn.lannenia.wlgame.module.goldtask.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.gold.bean.GoldDetailBean;

/**
 * The gold detail screen as GoldDetailPresent reports to it.
 */
public interface GoldDetailView extends BaseView {
    void showGoldDetail(GoldDetailBean bean);

    void onGoldFlowsFailed();
}
