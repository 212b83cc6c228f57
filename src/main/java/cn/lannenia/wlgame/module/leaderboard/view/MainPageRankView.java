package cn.lannenia.wlgame.module.leaderboard.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.RankListBean;

/**
 * The main ranking screen, as MainPageRankPresent reports to it.
 */
public interface MainPageRankView extends BaseView {
    void showRankList(RankListBean bean);

    void showRankError();

    void showAdInfo(ActivityAdInfoBean bean);

    void showAdError();
}
