/*
 * Shows MainTaskFragment in a BaseActivity after marking today's share as done in the server's
 * route state, then waits for the task lists and the sign-in days to render. Clicking sign-in must
 * open SignSuccessDialog and credit MainRoutes.SIGN_GOLD, and clicking the share task's button
 * must open TaskRewardDialog and add 30 more gold to the same user record.
 */
package cn.lannenia.wlgame.module.main;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.MainRoutes;
import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.base.ui.BaseActivity;
import cn.lannenia.wlgame.component.dialog.SignSuccessDialog;
import cn.lannenia.wlgame.component.dialog.TaskRewardDialog;
import cn.lannenia.wlgame.module.main.ui.MainTaskFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The second task tab in an activity: its task lists and sign-in days, signing in, taking a reward. */
public class TaskFragmentTest extends AppTestBase {
    final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

    void show() {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainTaskFragment()).commitNow();
    }

    @Test
    public void signsInAndTakesADoneTaskReward() {
        Store.User user = login();
        // Set before show so the first task list already reports the share as done.
        MainRoutes.instance.day(user.uid).shares = 1; // the share task is done
        show();
        ViewGroup daily = activity.findViewById(R.id.ll_daily);
        // Two task lists are expected under ll_daily; the second holds the share task clicked
        // below.
        waitFor("task lists", () -> daily.getChildCount() == 2);
        waitFor("sign-in days", () -> ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.recycle_view)).getAdapter().getItemCount() > 0);

        activity.findViewById(R.id.rl_sign_tomorrow).performClick();
        waitFor("sign-in reward", () -> ShadowDialog.getLatestDialog() instanceof SignSuccessDialog);
        assertEquals(MainRoutes.SIGN_GOLD, user.gold);

        // Dismisses the sign-in dialog and drains the looper so the later dialog check sees only
        // the new dialog.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView shareButton = daily.getChildAt(1).findViewById(R.id.tv_button);
        shareButton.performClick();
        waitFor("task reward", () -> ShadowDialog.getLatestDialog() instanceof TaskRewardDialog);
        assertEquals(MainRoutes.SIGN_GOLD + 30, user.gold);
    }

    /**
     * Local helper so shadowOf on a Looper resolves to ShadowLooper without a static import.
     */
    static org.robolectric.shadows.ShadowLooper shadowOf(android.os.Looper looper) {
        return org.robolectric.Shadows.shadowOf(looper);
    }
}
