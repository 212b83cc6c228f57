package cn.lannenia.wlgame.module.gamelist.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.game.bean.GamePlayBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;

/**
 * A game play screen as GameX5WebViewPresent reports to it. The presenter, the portrait screen
 * and the landscape screen name each call differently: each name passes on to the next, so
 * whichever one a screen implements runs.
 */
public interface GamePlayView extends BaseView {
    /** The answer to a play report that was accepted; isStart tells the start from the end. */
    default void showGamePlay(GamePlayBean bean, boolean isStart) {
        onGamePlayResult(bean, isStart);
    }

    default void onGamePlayResult(GamePlayBean bean, boolean isStart) {
        onGamePlay(bean, isStart);
    }

    default void onGamePlay(GamePlayBean bean, boolean isStart) {
    }

    /** The answer to a play report that was refused (bean) or failed (null). */
    default void showGamePlayResult(boolean isStart, GamePlayBean bean) {
        onPlayFinished(isStart, bean);
    }

    default void onPlayFinished(boolean isStart, GamePlayBean bean) {
        onGameClose(isStart, bean);
    }

    default void onGameClose(boolean isStart, GamePlayBean bean) {
    }

    /** The in-game ad slots to load. */
    default void showNewAd(NewAdInfoBean bean) {
        onNewAdInfoLoaded(bean);
    }

    default void onNewAdInfoLoaded(NewAdInfoBean bean) {
        onNewAdInfo(bean);
    }

    default void onNewAdInfo(NewAdInfoBean bean) {
    }

    /** The in-game ad slots could not be had. */
    default void showAdFailed() {
        onAdPlayError();
    }

    default void onAdPlayError() {
        onAdFailed();
    }

    default void onAdFailed() {
    }

    /** The ad slots of a space (the exit dialog's, the small in-game banner's). */
    default void showActivityAd(ActivityAdInfoBean bean) {
        onActivityAdInfoLoaded(bean);
    }

    default void onActivityAdInfoLoaded(ActivityAdInfoBean bean) {
        onActivityAdInfo(bean);
    }

    default void onActivityAdInfo(ActivityAdInfoBean bean) {
    }

    default void showActivityAdFailed() {
    }

    /** The ad loads a screen asked for are done (the landscape screen's name). */
    default void onLoadComplete() {
    }
}
