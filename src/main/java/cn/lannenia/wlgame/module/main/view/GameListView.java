package cn.lannenia.wlgame.module.main.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.mainpage.bean.GameListBean;

import java.util.List;

/**
 * A page of the game list as MainPageGamePresent reports to it.
 */
public interface GameListView extends BaseView {
    void onGameList(List<GameListBean.GameBean.DataListBean> list);

    void onGameListFailed();

    // the presenter's names for the same calls
    default void showGameList(List<GameListBean.GameBean.DataListBean> list) {
        onGameList(list);
    }

    default void showGameListError() {
        onGameListFailed();
    }
}
