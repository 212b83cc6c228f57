/*
 * Walks MainTaskPresent through the task tab's requests in one ordered scenario: signing in, the
 * task list, receiving a daily reward, the share callback, the video reward and game recommends.
 * The fake TaskView appends each answer to shown, and last(count) waits until exactly count
 * answers exist and returns the newest, so each step's expected count depends on every earlier
 * step having added exactly one entry. Refusals add no entry and are awaited through the latest
 * toast, and onShareSuccess sets the shared flag instead of appending.
 */
package cn.lannenia.wlgame.module.main;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.GameRecommendBean;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.home.view.IMainTaskView;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.FriendBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.main.bean.ReciveTaskRewardBean;
import cn.lannenia.wlgame.module.main.bean.RecommendGameListBean;
import cn.lannenia.wlgame.module.main.bean.SignSuccessBean;
import cn.lannenia.wlgame.module.main.bean.SingBean;
import cn.lannenia.wlgame.module.main.bean.TaskBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;
import cn.lannenia.wlgame.module.main.present.MainTaskPresent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The second task tab's flows through MainTaskPresent: sign-in list and sign-in, task list and receive, video reward. */
public class MainTaskPresentTest extends AppTestBase {
    /**
     * Answers in arrival order; the counts passed to last are cumulative positions in this list.
     */
    final List<Object> shown = new ArrayList<>();
    /**
     * Set only by onShareSuccess, so the test can wait for the share without shifting the answer
     * count.
     */
    boolean shared;
    final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    class TaskView implements IMainTaskView {
        public Context getContext() { return activity; }
        /**
         * Load-state callbacks record nothing, so they never count as answers.
         */
        public void onLoadStart() { }
        public void onLoadEmpty() { }
        public void onLoadComplete() { }
        public void showNetError() { shown.add("netError"); }
        public void showUserInfo(UserInfoBean.UserInfo userInfo) { shown.add(userInfo); }
        public void showSignInfo(SingBean data) { shown.add(data); }
        public void showSignSuccess(SignSuccessBean data) { shown.add(data); }
        public void showTaskList(TaskBean bean) { shown.add(bean); }
        public void showTaskRewardDialog(ReciveTaskRewardBean bean) { shown.add(bean); }
        public void showFriendInfo(FriendBean.Friend friend) { shown.add(friend); }
        public void showGoldNumber(GoldNumberBean.GoldNumber data) { shown.add(data); }
        public void showRecommendGames(GameRecommendBean bean) { shown.add(bean); }
        public void showActivityAds(ActivityAdInfoBean bean, int location) { shown.add(bean); }
        public void showShareGameList(RecommendGameListBean bean) { shown.add(bean); }
        public void showRewardDialog(RewardBean data, AdItemBean item) { shown.add(data); }
        public void onShareSuccess() { shared = true; }
    }

    /**
     * Builds a request from alternating key and value arguments; for example params("task_key",
     * "share_game") gives {task_key=share_game} plus the common params, and an odd count throws on
     * the missing value.
     */
    HashMap<String, Object> params(Object... kv) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        CommonParamsHelper.addCommonParams(activity, map);
        return map;
    }

    <T> T last(int count) {
        // Waits for the exact size, so an unexpected extra callback makes the wait fail instead of
        // returning the wrong entry; the message includes the list to show what did arrive.
        waitFor(count + " answers " + shown, () -> shown.size() == count);
        // Unchecked cast to the caller's type; a mismatch surfaces as a ClassCastException where
        // the result is assigned.
        return (T) shown.get(count - 1);
    }

    @Test
    public void signInThenTasksAndRewards() {
        login();
        MainTaskPresent present = new MainTaskPresent(new TaskView());
        present.getSigninList(params());
        SingBean list = last(1);
        // A fresh day starts unsigned; signing in pays 100 and the list then reports signed.
        assertFalse(list.data.isHas_signin());
        present.doSign(params());
        SignSuccessBean signed = last(2);
        assertEquals(100, signed.data.getReward());
        present.getSigninList(params());
        assertTrue(this.<SingBean>last(3).data.isHas_signin());
        present.doSign(params());
        // The repeat sign-in adds no answer, so the task list below is the fourth.
        waitFor("second sign-in refused", () -> "今天已经签到了".equals(ShadowToast.getTextOfLatestToast()));

        present.getTaskList(params("uid", "1"));
        TaskBean tasks = last(4);
        // The daily list's second entry is the share task used next.
        assertEquals("share_game", tasks.data.getDaily_task_list().get(1).getTask_key());
        present.reciveDaily(params("task_key", "share_game"));
        // Receiving before sharing is refused with a toast; once the share callback sets shared,
        // the same receive pays 30.
        waitFor("share task not done", () -> "任务还没完成".equals(ShadowToast.getTextOfLatestToast()));
        present.shareCallBack(params());
        waitFor("the share", () -> shared);
        present.reciveDaily(params("task_key", "share_game"));
        ReciveTaskRewardBean reward = last(5);
        assertEquals(30, reward.data.getReward());

        // The reward answer's bean carries 80, and a second call for the same task is refused with
        // a toast once it has been paid.
        present.inpriseCallback(params("task_key", "inspire_task"), null);
        assertEquals(80, this.<RewardBean>last(6).data.getReward());
        present.inpriseCallback(params("task_key", "inspire_task"), null);
        waitFor("reward once", () -> "奖励已经领过了".equals(ShadowToast.getTextOfLatestToast()));
        present.getGameRecommends(activity);
        // Here the first recommended game's id is 11.
        assertEquals(11, this.<GameRecommendBean>last(7).data.get(0).getId());
    }

    @Test
    public void signedOutTaskListShowsNetError() {
        // An empty access token makes the task list request fail into showNetError.
        cn.lannenia.wlgame.utils.UserInfoHelper.getInstance(activity).setAcctk("");
        new MainTaskPresent(new TaskView()).getTaskList(params());
        assertEquals("netError", last(1));
    }
}
