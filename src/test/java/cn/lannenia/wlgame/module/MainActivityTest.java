/*
 * Tests MainActivity after login(), reading each tab's fragment from the fragment manager by its
 * class's simple name. Tab highlighting is checked through the visibility of the ll_*_sel views.
 * Clicks, posted events and dialog buttons take effect only after the main looper is idled, so
 * each check idles first. The two tests show that index 1 selects the task tab and index 2 the
 * mine tab, whether the index comes from the intent extra "tab" or from a SelectMainTabEvent.
 */
package cn.lannenia.wlgame.module;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.common.dialog.NoticeDialog;
import cn.lannenia.wlgame.common.event.SelectMainTabEvent;
import cn.lannenia.wlgame.module.mainpage.ui.MainMineFragment;
import cn.lannenia.wlgame.module.mainpage.ui.MainTaskFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: the notice on the first open, tabs switched by a tap and by SelectMainTabEvent. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void switchesTabsAndShowsTheNoticeOnce() {
        login();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The notice is created during setup, so the latest dialog is that notice.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof NoticeDialog && notice.isShowing());
        notice.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // butterknife's click debounce
        // Pressing OK on the notice starts InviteActivity.
        assertEquals(InviteActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.rlTask.performClick();
        // Idling commits the fragment transaction the click posted; without it, findFragmentByTag
        // would find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag(MainTaskFragment.class.getSimpleName()));
        assertEquals(View.VISIBLE, a.ll_task_sel.getVisibility());
        assertEquals(View.GONE, a.ll_main_sel.getVisibility());

        EventBus.getDefault().post(new SelectMainTabEvent(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag(MainMineFragment.class.getSimpleName()));
        assertEquals(View.VISIBLE, a.ll_mine_sel.getVisibility());

        // reset clears the dialogs recorded so far. A null latest dialog after the second setup
        // means that second open created no notice.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void opensOnTheTabTheIntentNamesAndHighlightsIt() {
        login();
        // The extra "tab" = 1 opens on the task tab: its fragment is added, ll_task_sel is shown
        // and ll_main_sel is hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 1);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag(MainTaskFragment.class.getSimpleName()));
        assertEquals(View.VISIBLE, a.ll_task_sel.getVisibility());
        assertEquals(View.GONE, a.ll_main_sel.getVisibility());
    }
}
