package cn.lannenia.wlgame.module.gamelist.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.game.bean.MyGameBean;

import java.util.List;

/**
 * The games the user played, as MyGamePresent reports them.
 */
public interface GameListView3 extends BaseView {
    void onGameListLoaded(List<MyGameBean.MyGameData.DataListBean> list);

    void hideLoading();

    // the presenter's names for the same calls
    default void showMyGames(List<MyGameBean.MyGameData.DataListBean> list) {
        onGameListLoaded(list);
    }

    default void showError() {
        hideLoading();
    }
}
