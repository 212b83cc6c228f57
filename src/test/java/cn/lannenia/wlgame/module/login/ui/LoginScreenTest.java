/*
 * Opens LoginActivity with the agreement checkbox set as each test needs, taps its entries and
 * idles the main looper after each tap. Anonymous login with the agreement finishes the screen,
 * opens MainActivity and stores the token the server gave the device. Without the agreement it
 * toasts and shows the hint. Phone login opens InputPhoneActivity with ischeck true, and a
 * RESULT_OK back opens the main screen. WeChat login with no WeChat app toasts and stays.
 */
package cn.lannenia.wlgame.module.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.module.MainActivity;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LoginActivity: anonymous login, the phone login's return, WeChat without the app. */
public class LoginScreenTest extends AppTestBase {

    private LoginActivity open(boolean agreed) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The checkbox is set after setup, so its state is what the next tap sees.
        a.checkbox.setChecked(agreed);
        return a;
    }

    private void tap(LoginActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anonymousLoginOpensTheMainScreen() {
        LoginActivity a = open(true);
        tap(a, R.id.tv_not_login);
        waitFor("the login", a::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // reduce keeps the last device-login request, this login's; its device_id finds the
        // server's user, whose token must equal the stored one.
        String device = new java.util.ArrayList<>(server.log).stream().filter(r -> r.path.endsWith("api/user/login/device"))
                .reduce((x, y) -> y).get().param("device_id");
        assertEquals(server.store.byDevice(device).token, UserInfoHelper.getInstance(a).getToken());
    }

    @Test
    public void anonymousLoginWaitsForTheAgreement() {
        LoginActivity a = open(false);
        tap(a, R.id.tv_not_login);
        assertEquals(a.getString(R.string.txt_user_protorl), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.tv_hint.getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void phoneLoginOpensThePhoneScreenAndItsSuccessTheMainScreen() {
        LoginActivity a = open(true);
        tap(a, R.id.tv_phone_login);
        Intent phone = shadowOf(a).getNextStartedActivity();
        assertEquals(InputPhoneActivity.class.getName(), phone.getComponent().getClassName());
        assertTrue(phone.getBooleanExtra("ischeck", false));

        // The result is handed back by hand; RESULT_OK with an empty intent is enough for the
        // screen to open MainActivity and finish.
        shadowOf(a).receiveResult(phone, Activity.RESULT_OK, new Intent());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void weChatLoginWithoutWeChatSaysSo() {
        LoginActivity a = open(true);
        tap(a, R.id.tv_wx_login);
        // No WeChat app is installed under Robolectric, so the screen shows its not-installed text
        // and does not finish.
        assertEquals(a.getString(R.string.WXNotInstalled), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
