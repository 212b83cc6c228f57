package cn.lannenia.wlgame.module.gamelist.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.game.bean.GameDetailBean;

/**
 * The game detail page as GameDetailPresent reports to it.
 */
public interface GameDetailView extends BaseView {
    void showGameDetail(GameDetailBean detail);

    void finishPage();

    // the presenter's name for the same call
    default void showError() {
        finishPage();
    }
}
