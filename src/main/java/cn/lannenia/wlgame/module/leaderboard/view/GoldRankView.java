/*
 * Callbacks for one ranking's screen: its detail list, its share data, and one failure call.
 */
package cn.lannenia.wlgame.module.leaderboard.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.rank.bean.RankDetailBean;
import cn.lannenia.wlgame.module.rank.bean.RankShareBean;

/**
 * One ranking's screen, as RankPresent reports to it.
 */
public interface GoldRankView extends BaseView {
    void onRankDetailLoaded(RankDetailBean bean);

    void onLoadFailed();

    void onShareInfoLoaded(RankShareBean bean);
}
