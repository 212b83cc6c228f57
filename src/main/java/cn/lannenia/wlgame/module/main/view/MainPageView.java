/*
 * Home-page callbacks. Six abstract methods receive the results, and each default under the
 * presenter's name forwards to one of them, so overriding a default in the page would bypass its
 * abstract counterpart.
 */
package cn.lannenia.wlgame.module.main.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.main.bean.AuthSignBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;

import java.util.ArrayList;

/**
 * The home page as MainPagePresent reports to it.
 */
public interface MainPageView extends BaseView {
    void onGameShow(boolean showGame);

    void onUserInfo(UserInfoBean.UserInfo userInfo);

    void onAuthSign(AuthSignBean.AuthSign authSign);

    void onGoldNumber(GoldNumberBean.GoldNumber goldNumber);

    /**
     * Takes no arguments; among the defaults it is reached only through showGoldNumberError.
     */
    void onRequestFinished();

    /**
     * Gets the barrage lines exactly as showBarrageIndex received them.
     */
    void onBarrageList(ArrayList<String> list);

    // the presenter's names for the same calls
    default void showGameShow(boolean showGame) {
        onGameShow(showGame);
    }

    default void showUserInfo(UserInfoBean.UserInfo userInfo) {
        onUserInfo(userInfo);
    }

    default void showAuthSign(AuthSignBean.AuthSign authSign) {
        onAuthSign(authSign);
    }

    default void showGoldNumber(GoldNumberBean.GoldNumber goldNumber) {
        onGoldNumber(goldNumber);
    }

    /**
     * A gold-number failure carries no detail and only ends the request.
     */
    default void showGoldNumberError() {
        onRequestFinished();
    }

    default void showBarrageIndex(ArrayList<String> list) {
        onBarrageList(list);
    }
}
