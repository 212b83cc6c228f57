/*
 * Callbacks through which the task tab receives loading states, user and sign-in info, tasks,
 * rewards, friend and gold figures, recommended games, ads and shareable games. The default
 * methods map the presenter's names onto the fragment's. The inspire, novice and daily rewards all
 * open the same task reward dialog, and a task error shows the network error. hideLoading, the
 * user info error, the ad error, the recommend error and share success do nothing by default, so
 * the fragment overrides only the ones it needs.
 */
package cn.lannenia.wlgame.module.home.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.GameRecommendBean;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.FriendBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.main.bean.ReciveTaskRewardBean;
import cn.lannenia.wlgame.module.main.bean.RecommendGameListBean;
import cn.lannenia.wlgame.module.main.bean.SignSuccessBean;
import cn.lannenia.wlgame.module.main.bean.SingBean;
import cn.lannenia.wlgame.module.main.bean.TaskBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;

/**
 * The second task tab (MainTaskFragment) as MainTaskPresent reports to it. The presenter's names
 * that differ from the fragment's are joined to them by the default methods.
 */
public interface IMainTaskView extends BaseView {
    void onLoadStart();

    void onLoadEmpty();

    void onLoadComplete();

    void showNetError();

    /**
     * Does nothing unless the implementing screen overrides it.
     */
    default void hideLoading() {
    }

    void showUserInfo(UserInfoBean.UserInfo userInfo);

    void showSignInfo(SingBean data);

    void showSignSuccess(SignSuccessBean data);

    void showTaskList(TaskBean taskListBean);

    void showTaskRewardDialog(ReciveTaskRewardBean bean);

    default void showInspireTaskRewardDialog(ReciveTaskRewardBean bean) {
        showTaskRewardDialog(bean);
    }

    void showFriendInfo(FriendBean.Friend friend);

    void showGoldNumber(GoldNumberBean.GoldNumber data);

    void showRecommendGames(GameRecommendBean recommendGameBean);

    /**
     * location tells which ad spot the slots are for; showAdInfo passes its index here unchanged.
     */
    void showActivityAds(ActivityAdInfoBean activityAdInfoBean, int location);

    void showShareGameList(RecommendGameListBean bean);

    void showRewardDialog(RewardBean data, AdItemBean itemBean);

    /**
     * A user info failure is ignored unless the fragment overrides this.
     */
    default void showUserInfoError() {
    }

    default void showSigninList(SingBean data) {
        showSignInfo(data);
    }

    /**
     * A task list failure shows the same network error as other failed loads.
     */
    default void showTaskError() {
        showNetError();
    }

    /**
     * Novice and daily rewards open the same dialog as task rewards; nothing here tells the three
     * apart.
     */
    default void showNoviceReward(ReciveTaskRewardBean bean) {
        showTaskRewardDialog(bean);
    }

    default void showDailyReward(ReciveTaskRewardBean bean) {
        showTaskRewardDialog(bean);
    }

    default void showFriendCount(FriendBean.Friend friend) {
        showFriendInfo(friend);
    }

    /**
     * The presenter's index becomes the fragment's location.
     */
    default void showAdInfo(ActivityAdInfoBean bean, int index) {
        showActivityAds(bean, index);
    }

    default void showAdError() {
    }

    default void showReward(RewardBean data, AdItemBean itemBean) {
        showRewardDialog(data, itemBean);
    }

    default void showGameRecommends(GameRecommendBean bean) {
        showRecommendGames(bean);
    }

    default void showGameRecommendError() {
    }

    default void showGameShareList(RecommendGameListBean bean) {
        showShareGameList(bean);
    }

    default void onShareSuccess() {
    }
}
