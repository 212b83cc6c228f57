package cn.lannenia.wlgame.module.gamelist.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.game.bean.Game;

import java.util.List;

/**
 * A game list page (GameListFragment) as GameListPresenter reports to it.
 */
public interface GameListView2 extends BaseView {
    void showGameList(List<Game> list, boolean isTabShow);

    void appendGameList(List<Game> list);

    void showSearchResult(List<Game> list);
}
