/*
 * Task page callbacks. showUserInfo, showGoldNumber, showTaskList and showAuthSign already carry
 * the presenter's names and are abstract. The other presenter calls are defaults that forward to
 * an abstract method, so the page implements eleven methods.
 */
package cn.lannenia.wlgame.module.main.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.main.bean.AuthSignBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.main.bean.ReciveTaskRewardBean;
import cn.lannenia.wlgame.module.main.bean.RecommendGameListBean;
import cn.lannenia.wlgame.module.main.bean.TaskBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;

import java.util.ArrayList;

/**
 * The task page as MainTaskPresent reports to it.
 */
public interface MainTaskView extends BaseView {
    void showUserInfo(UserInfoBean.UserInfo userInfo);

    void showGoldNumber(GoldNumberBean.GoldNumber goldNumber);

    void showTaskList(TaskBean taskBean);

    void showToasts(ArrayList<String> barrageTexts);

    void onLoadFinished();

    void onDataEmpty();

    void onTaskRewarded(ReciveTaskRewardBean bean);

    void onRewardReceived(ReciveTaskRewardBean bean);

    void onRetry();

    void showAuthSign(AuthSignBean.AuthSign sign);

    void showRecommendGame(RecommendGameListBean gameBean);

    // the presenter's names for the same calls
    default void showBarrageIndex(ArrayList<String> list) {
        showToasts(list);
    }

    default void showGameShareList(RecommendGameListBean bean) {
        showRecommendGame(bean);
    }

    /**
     * Gold-number and task-list failures both just end the load, so onLoadFinished cannot tell
     * which request failed or whether any succeeded.
     */
    default void showGoldNumberError() {
        onLoadFinished();
    }

    default void showTaskListError() {
        onLoadFinished();
    }

    /**
     * Daily and novice rewards share ReciveTaskRewardBean but arrive at different callbacks, so
     * the page can react to each kind separately.
     */
    default void showReciveDaily(ReciveTaskRewardBean bean) {
        onTaskRewarded(bean);
    }

    default void showReciveNovice(ReciveTaskRewardBean bean) {
        onRewardReceived(bean);
    }

    /** A reported share moves the share task on: the page reloads. */
    default void onShareCallBack() {
        onRetry();
    }
}
