/*
 * Tests how GameIntentService turns a push payload into a notification, and where tapping that
 * notification leads. deliverAndTap builds a JSON payload with a fresh message id and hands it to
 * the service synchronously. It then checks the single notification, opens LoadingActivity from
 * the notification's saved intent and waits for the push report carrying that message id. It
 * returns the activity LoadingActivity starts next, or null when it starts none.
 * ActivityTypeEvents posted by the tap are collected in events through an EventBus registration
 * that lasts one test.
 */
package cn.lannenia.wlgame.other.igexin;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.common.event.ActivityTypeEvent;
import cn.lannenia.wlgame.module.MainActivity;
import cn.lannenia.wlgame.module.common.ui.CommWebViewActivity;
import cn.lannenia.wlgame.module.game.ui.GameDetailActivity;
import cn.lannenia.wlgame.module.gold.ui.DrinkWaterActivity;
import cn.lannenia.wlgame.module.login.ui.LoadingActivity;
import cn.lannenia.wlgame.module.login.ui.LoginActivity;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message delivered to GameIntentService, shown, tapped and routed by its type. */
public class PushTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by on with each ActivityTypeEvent posted while this test is registered.
     */
    public final List<ActivityTypeEvent> events = new ArrayList<>();
    /**
     * Static, so message ids keep rising across tests even though JUnit makes a new instance for
     * each test.
     */
    private static int msgId = 100;

    @Subscribe
    public void on(ActivityTypeEvent event) {
        events.add(event);
    }

    @Before
    public void listen() {
        // Registers this instance so on receives the events a routed tap posts.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        // Unregistering stops this instance from collecting events posted by later tests.
        EventBus.getDefault().unregister(this);
    }

    /** Delivers the payload, checks its notification and taps it; gives the screen the tap opened. */
    private Intent deliverAndTap(String type, String bizId, String url) {
        // Pre-incrementing gives each delivery an unused id. The same id, prefixed with gt-, is
        // the message id sent in the push report.
        String id = String.valueOf(++msgId);
        String json = "{\"msg_id\":" + id + ",\"title\":\"来玩\",\"content\":\"新活动\",\"biz_type\":\"" + type
                + "\",\"biz_id\":\"" + bizId + "\",\"action_url\":\"" + url + "\"}";
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears earlier notifications so the count below sees only this delivery's one.
        manager.cancelAll();
        GTTransmitMessage message = new GTTransmitMessage("task-1", "gt-" + id, json.getBytes(StandardCharsets.UTF_8));
        // handleIntent runs the service's work on this thread, so the notification exists when the
        // call returns.
        Robolectric.buildIntentService(GameIntentService.class,
                GTIntentService.messageIntent(app, GameIntentService.class, message)).create().handleIntent();

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("来玩", shadowOf(notification).getContentTitle().toString());

        // The saved intent behind the notification's PendingIntent is what a tap would send, and
        // it opens LoadingActivity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, tap).setup().get();
        // Iterates a copy of server.log. The report's body must be a JSON array holding this
        // delivery's gt- message id.
        waitFor("the report", () -> new java.util.ArrayList<>(server.log).stream().anyMatch(r -> r.path.endsWith("api/push/report")
                && r.body.equals("[\"gt-" + id + "\"]")));
        // Null when LoadingActivity started nothing.
        return shadowOf(loading).getNextStartedActivity();
    }

    @Test
    public void dailySignOpensTheMainScreenOnItsTab() {
        login();
        Intent next = deliverAndTap("DAILY_SIGN", "", "");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The event posted for DAILY_SIGN has type 1.
        assertEquals(1, events.get(0).type);
        // The PushManager log line records the click feedback for this task and message. msgId
        // still holds the id just used.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("PushManager").stream()
                .anyMatch(l -> l.msg.equals("feedback task-1/gt-" + msgId + "/" + PushActionId.click)));
    }

    @Test
    public void activityTypesOpenTheMainScreenOnTheActivity() {
        login();
        deliverAndTap("GOLD_9000", "", "");
        // The activity type is routed as a posted event rather than a page of its own.
        assertEquals("ACTIVITY_TYPE", events.get(0).name);
    }

    @Test
    public void gameTypesOpenTheGame() {
        // Runs without a login. The biz_id becomes the gameId extra.
        Intent next = deliverAndTap("GAME_RECOMMEND", "42", "");
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("gameId"));
    }

    @Test
    public void pageTypesOpenTheirPageOnlyWithAUrl() {
        Intent next = deliverAndTap("INVITE_FRIEND_SUCCESS", "", "h5/invite_friend.html");
        assertEquals(CommWebViewActivity.class.getName(), next.getComponent().getClassName());
        CommWebViewActivity page = Robolectric.buildActivity(CommWebViewActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // The page loads the relative action_url resolved through ApiClient.url.
        assertEquals(ApiClient.url("h5/invite_friend.html"), shadowOf(web).getLastLoadedUrl());

        // A page type with an empty action_url opens nothing.
        assertNull(deliverAndTap("SCRETCH_CARD_REFRESH", "", ""));
    }

    @Test
    public void drinkOpensDrinkWater() {
        Intent next = deliverAndTap("DAILY_DRINK", "", "");
        assertEquals(DrinkWaterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noTypeOpensLoginWhenSignedOut() {
        // Clearing the stored token makes the user signed out, so an empty type leads to the login
        // screen.
        UserInfoHelper.getInstance(app).setAcctk("");
        Intent next = deliverAndTap("", "", "");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
