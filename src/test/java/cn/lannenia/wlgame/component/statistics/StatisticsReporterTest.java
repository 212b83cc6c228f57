/*
 * Checks that the app's statistics calls reach the test server, where StatsRoutes records each
 * report as a map of fields. The first test grants permissions and logs in, then sets up
 * LoadingActivity, LoginActivity and MainActivity in turn, and looks for the new launch, view and
 * tab reports each step adds. The second calls the reporting methods directly and reads the fields
 * back, including the sender's uid. The third shows that EventTracker events are held until a
 * type-one content event, and then arrive together in call order. Each check waits on a condition
 * rather than reading at once.
 */
package cn.lannenia.wlgame.component.statistics;

import android.app.Activity;
import android.content.Context;

import apiserver.StatsRoutes;
import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;

import cn.lannenia.wlgame.common.event.SelectMainTabEvent;
import cn.lannenia.wlgame.module.MainActivity;
import cn.lannenia.wlgame.module.login.ui.LoadingActivity;
import cn.lannenia.wlgame.module.login.ui.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StatisticsReporterTest extends AppTestBase {

    @Test
    public void aLaunchALoginAndATabSwitchLeaveTheirReports() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, so the launch path runs with all of them
        // held.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(
                app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        Store.User user = login();
        Robolectric.buildActivity(LoadingActivity.class).setup();
        waitFor("the launch count", () -> {
            synchronized (StatsRoutes.REPORTS) {
                return StatsRoutes.REPORTS.stream().anyMatch(m -> "count".equals(m.get("kind"))
                        && "app_icon".equals(m.get("name")) && String.valueOf(user.uid).equals(m.get("uid")));
            }
        });
        // This counts the -6001 views already recorded, so the wait below only passes once
        // LoginActivity adds one more. A view from LoadingActivity or an earlier test does not
        // count.
        int shown = StatsRoutes.reports("view", -6001).size();
        Robolectric.buildActivity(LoginActivity.class).setup();
        waitFor("the login screen's view", () -> StatsRoutes.reports("view", -6001).size() > shown);
        int mine = StatsRoutes.reports("view", -1).size();
        Robolectric.buildActivity(MainActivity.class).setup();
        EventBus.getDefault().post(new SelectMainTabEvent(2));
        waitFor("the mine tab's view", () -> StatsRoutes.reports("view", -1).stream().skip(mine)
                .anyMatch(m -> "3".equals(m.get("module"))));
    }

    @Test
    public void reportsReachTheServerWithTheirSender() {
        Context context = RuntimeEnvironment.getApplication();
        Store.User user = login();
        // The arguments are page -4009, module 22, an empty string, the args JSON and the extra
        // "x". The assertions below read them back as module "22", args and extra, plus the
        // logged-in uid.
        StatisticsReporter.reportClick(context, -4009, 22, "", "{\"a\":1}", "x");
        StatisticsAgent.reportView(context, -9101, 1);
        StatisticsReporter.reportCount(context, "app_icon", 3);

        waitFor("the click", () -> !StatsRoutes.reports("click", -4009).isEmpty());
        // Reads the first -4009 click, so these assertions assume no other click for that page was
        // recorded earlier.
        Map<String, String> click = StatsRoutes.reports("click", -4009).get(0);
        assertEquals("22", click.get("module"));
        assertEquals("{\"a\":1}", click.get("args"));
        assertEquals("x", click.get("extra"));
        assertEquals(String.valueOf(user.uid), click.get("uid"));
        waitFor("the view", () -> !StatsRoutes.reports("view", -9101).isEmpty());
        waitFor("the count", () -> {
            synchronized (StatsRoutes.REPORTS) {
                return StatsRoutes.REPORTS.stream().anyMatch(m -> "count".equals(m.get("kind"))
                        && "app_icon".equals(m.get("name")) && "3".equals(m.get("count")));
            }
        });
    }

    @Test
    public void trackerEventsWaitForATypeOneFlush() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // Events are compared against this baseline count, so entries left by earlier tests don't
        // matter.
        int before = StatsRoutes.EVENTS.size();
        EventTracker.trackStringContentEvent(activity, "exit", "42", "11", 0, "", "{}", null);
        EventTracker.trackActivityClick(activity, "click", 5, 3, 0, "p", "{}");
        // Two events have been tracked, yet EVENTS has not grown after a 300 ms pause. This shows
        // they are held for now, not that they never go out.
        Thread.sleep(300);
        assertEquals(before, StatsRoutes.EVENTS.size());

        // A content event of EVENT_TYPE_1 releases the two held events along with itself. The wait
        // expects exactly before + 3, and subList reads them in call order.
        EventTracker.trackContentEvent(activity, "play", 42, 3, EventTracker.EventTypes.EVENT_TYPE_1, null, "{}");
        waitFor("three events", () -> StatsRoutes.EVENTS.size() == before + 3);
        List<Map<String, String>> sent = StatsRoutes.EVENTS.subList(before, before + 3);

        // The exit event was given content id as the string "42", and it arrives as a string with
        // no content_model key.
        JSONObject exit = new JSONObject(sent.get(0).get("properties"));
        assertEquals("exit", sent.get(0).get("event"));
        assertEquals("42", exit.get("content_id"));
        assertFalse(exit.has("content_model"));

        // The activity click's properties carry the "$screen_name" key.
        assertTrue(sent.get(1).get("properties").contains("\"$screen_name\""));

        // The play event was given the int 42, and it arrives as an int with module "3" and an
        // empty content_model. It carries no position key.
        JSONObject play = new JSONObject(sent.get(2).get("properties"));
        assertEquals(42, play.get("content_id"));
        assertEquals("3", play.get("module"));
        assertEquals("", play.get("content_model"));
        assertFalse(play.has("position"));
    }
}
