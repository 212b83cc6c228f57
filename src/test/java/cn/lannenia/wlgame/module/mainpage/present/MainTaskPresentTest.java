/*
 * Runs the task presenter against the test server. Drinking cup 0 finishes the novice task
 * first_drink, so the list shows it at status 2 beside two daily tasks. Claiming it pays 100 gold
 * once, taking the balance from 30 to 130. The second test claims a daily task that is not done
 * and expects the task-not-finished toast with no reward call. It then swaps in a refused token to
 * check the list's error path.
 */
package cn.lannenia.wlgame.module.mainpage.present;

import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.module.gold.ui.GoldDetailTest;
import cn.lannenia.wlgame.module.main.bean.ReciveTaskRewardBean;
import cn.lannenia.wlgame.module.main.bean.TaskBean;
import cn.lannenia.wlgame.module.main.view.MainTaskView;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static cn.lannenia.wlgame.module.mainpage.present.Recorder.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Tasks: the novice and daily lists, claiming a finished task's gold, and the refusals. */
public class MainTaskPresentTest extends AppTestBase {
    private final Recorder r = new Recorder();

    @Test
    public void aFinishedTaskIsListedAndClaimedOnce() {
        Store.User user = login();
        GoldDetailTest.drink(0);
        MainTaskPresent present = new MainTaskPresent(r.view(MainTaskView.class));
        present.getTaskList(params());
        waitFor("the tasks", () -> r.calls.containsKey("showTaskList"));
        TaskBean tasks = r.arg("showTaskList");
        // Index 0 is the novice task finished by the drink above.
        assertEquals(2, tasks.data.getNovice_task_list().get(0).getStatus());
        assertEquals(2, tasks.data.getDaily_task_list().size());

        present.reciveNovice(params("task_key", "first_drink"));
        waitFor("the reward", () -> r.calls.containsKey("showReciveNovice"));
        assertEquals(100, ((ReciveTaskRewardBean) r.arg("showReciveNovice")).data.getReward());
        assertEquals(130, user.gold);

        // A repeat claim is refused by toast, and the balance must stay at 130.
        present.reciveNovice(params("task_key", "first_drink"));
        waitFor("the refusal", () -> "奖励已经领过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(130, user.gold);
    }

    @Test
    public void anUnfinishedTaskIsNotPaidAndARefusedListReportsTheError() {
        login();
        MainTaskPresent present = new MainTaskPresent(r.view(MainTaskView.class));
        present.reciveDaily(params("task_key", "drink_4"));
        waitFor("the refusal", () -> "任务还没完成".equals(ShadowToast.getTextOfLatestToast()));
        // The refused claim reaches the view only as a toast, never through showReciveDaily.
        assertFalse(r.calls.containsKey("showReciveDaily"));

        UserInfoHelper.getInstance(RuntimeEnvironment.getApplication()).setAcctk("expired");
        present.getTaskList(params());
        waitFor("the error", () -> r.calls.containsKey("showTaskListError"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
