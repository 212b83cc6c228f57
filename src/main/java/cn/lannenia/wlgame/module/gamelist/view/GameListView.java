package cn.lannenia.wlgame.module.gamelist.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.game.bean.Game;

import java.util.List;

/**
 * A page of all games as AllGamePresent reports it.
 */
public interface GameListView extends BaseView {
    void onGameList(List<Game> list);

    void onGameListError();

    // the presenter's names for the same calls
    default void showGameList(List<Game> list) {
        onGameList(list);
    }

    default void showError() {
        onGameListError();
    }
}
