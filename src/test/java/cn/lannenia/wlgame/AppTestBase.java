package cn.lannenia.wlgame;

import android.os.Looper;

import apiserver.ApiServer;
import apiserver.Store;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a test in the app under Robolectric, with the API stand-in on the port that
 * R.string.api_base_url names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Each test has a new application: the login store must read that one's preferences.
        org.robolectric.util.ReflectionHelpers.setStaticField(UserInfoHelper.class, "instance", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(cn.lannenia.wlgame.utils.AccountManager.class, "instance", null);
        // Butterknife blocks clicks until the looper runs after one: a test may end in between.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        String base = System.getProperty("api_base_url",
                RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        server = ApiServer.ensureStarted(Integer.parseInt(base.replaceAll(".*:(\\d+)/?$", "$1")));
    }

    /**
     * An image Glide delivers after the test ends would ask for a frame that binds this test's
     * views at the next test's start: the loads still running are cancelled.
     */
    @After
    public void stopImageLoading() {
        Glide glide = org.robolectric.util.ReflectionHelpers.getStaticField(Glide.class, "glide");
        if (glide != null) {
            List<RequestManager> managers = org.robolectric.util.ReflectionHelpers.getField(glide, "managers");
            for (RequestManager manager : new ArrayList<>(managers)) {
                manager.pauseAllRequests();
            }
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** A new user at the stand-in, signed in on the app as the login screens store it. */
    protected Store.User login() {
        Store.User user = server.store.newUser();
        server.store.issueToken(user);
        UserInfoHelper helper = UserInfoHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.setUid(String.valueOf(user.uid));
        helper.setAcctk(user.token);
        return user;
    }
}
