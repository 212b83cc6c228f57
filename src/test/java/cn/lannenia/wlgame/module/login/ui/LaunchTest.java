/*
 * Starts LoadingActivity with its runtime permissions granted beforehand. A signed-in user is sent
 * to MainActivity and LaunchService starts. The stored launch count rises by one, and an init
 * request with a non-empty device_id reaches the server. With an empty token the launch opens
 * LoginActivity instead.
 */
package cn.lannenia.wlgame.module.login.ui;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.component.service.LaunchService;
import cn.lannenia.wlgame.module.MainActivity;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: LoadingActivity, the launcher, routes to the main screen or to login. */
public class LaunchTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        // Runs before each test, so both launches find location, storage, phone-state and settings
        // permissions already granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_SETTINGS);
    }

    @Test
    public void launchRoutesASignedInUserToTheMainScreen() {
        login();
        // Read before the launch so the assertion sees exactly one increment.
        int before = launches();
        LoadingActivity a = Robolectric.buildActivity(LoadingActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals(LaunchService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(before + 1, launches());
        // The init request arrives asynchronously, so the log is copied on each poll before it is
        // streamed.
        waitFor("the init request", () -> new java.util.ArrayList<>(server.log).stream().anyMatch(r -> r.path.endsWith("api/app/init")
                && !r.param("device_id").isEmpty()));
    }

    @Test
    public void launchWithoutLoginOpensLogin() {
        // An empty token makes the launch treat the user as signed out.
        UserInfoHelper.getInstance(app).setAcctk("");
        LoadingActivity a = Robolectric.buildActivity(LoadingActivity.class).setup().get();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private int launches() {
        // The count is stored through UserInfoHelper with default 0, so a first launch starts from
        // 0.
        return (Integer) UserInfoHelper.getInstance(app).getValue(UserInfoHelper.KEY_LAUNCH_COUNT, 0);
    }
}
