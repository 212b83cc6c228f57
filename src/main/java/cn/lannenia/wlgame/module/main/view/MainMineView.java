/*
 * Callbacks the "mine" page implements. The default methods map the presenter's show calls onto
 * the four abstract ones, so an implementer writes only those four.
 */
package cn.lannenia.wlgame.module.main.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.main.bean.FriendBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;

/**
 * The "mine" page as MainMinePresent reports to it.
 */
public interface MainMineView extends BaseView {
    /**
     * Also reached through showUserInfoError, so it must not assume that a load succeeded.
     */
    void onRequestFinished();

    void onUserInfoLoaded(UserInfoBean.UserInfo info);

    void onGoldNumberLoaded(GoldNumberBean.GoldNumber number);

    void onFriendCountLoaded(FriendBean.Friend friend);

    // the presenter's names for the same calls
    default void showUserInfo(UserInfoBean.UserInfo info) {
        onUserInfoLoaded(info);
    }

    /**
     * A failed user-info load reaches the page only as onRequestFinished, with no error detail.
     */
    default void showUserInfoError() {
        onRequestFinished();
    }

    default void showGoldNumber(GoldNumberBean.GoldNumber number) {
        onGoldNumberLoaded(number);
    }

    default void showFriendCount(FriendBean.Friend friend) {
        onFriendCountLoaded(friend);
    }
}
