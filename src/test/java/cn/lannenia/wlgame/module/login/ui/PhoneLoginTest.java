/*
 * Drives InputPhoneActivity under Robolectric through phone login: open the screen with or without
 * the agreement ticked, type a number and tap for a code, then type a code and tap login.
 * requestCode waits until the server's store holds a code for the number and the button has become
 * a disabled countdown, so later steps can read the issued code from server.store.smsCodes. A
 * successful login is checked by the activity finishing with RESULT_OK and by the user's token,
 * uid and push alias being saved. Refused input is checked through the latest toast.
 */
package cn.lannenia.wlgame.module.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.core.push.PushParamStore;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone login on InputPhoneActivity against the stand-in: SMS code, login, the error paths. */
public class PhoneLoginTest extends AppTestBase {

    /**
     * Builds and sets up the activity with the "ischeck" extra; passing false leaves the agreement
     * unticked, which loginWaitsForTheAgreement relies on.
     */
    private InputPhoneActivity open(boolean agreed) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputPhoneActivity.class);
        return Robolectric.buildActivity(InputPhoneActivity.class, intent.putExtra("ischeck", agreed))
                .setup().get();
    }

    private void requestCode(InputPhoneActivity a, String phone) {
        a.edInputPhone.setText(phone);
        a.tvGetCode.performClick();
        // All three conditions are needed: a stored code only shows the request reached the
        // server, while a disabled button whose text ends in "s" shows the activity got the answer
        // and started its countdown.
        waitFor("the code", () -> server.store.smsCodes.containsKey(phone) && !a.tvGetCode.isEnabled()
                && a.tvGetCode.getText().toString().endsWith("s"));
    }

    private void tapLogin(InputPhoneActivity a, String code) {
        a.edInputCode.setText(code);
        a.tvLogin.performClick();
        // Runs posted main-looper work so that on-screen checks right after the tap, such as
        // toasts or the hint, are already applied; answers from the server still need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginWithTheIssuedCode() {
        InputPhoneActivity a = open(true);
        requestCode(a, "13800000001");
        tapLogin(a, server.store.smsCodes.get("13800000001"));
        waitFor("the login", a::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The server's user record for the number is the reference: the saved token and uid must
        // match it, and the uid is also stored as the push alias.
        Store.User user = server.store.byPhone(13800000001L);
        assertEquals(user.token, UserInfoHelper.getInstance(a).getToken());
        assertEquals(String.valueOf(user.uid), UserInfoHelper.getInstance(a).getUid());
        assertEquals(String.valueOf(user.uid), PushParamStore.get("alias"));
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        InputPhoneActivity a = open(true);
        requestCode(a, "13800000002");
        String code = server.store.smsCodes.get("13800000002");
        // Picks a six-digit code that always differs from the issued one: if the server issued
        // 000000, 111111 is sent instead.
        tapLogin(a, code.equals("000000") ? "111111" : "000000");
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // A wrong attempt must neither consume nor replace the issued code.
        assertEquals(code, server.store.smsCodes.get("13800000002"));
    }

    @Test
    public void emptyCodeAndBadPhoneAreRefusedOnTheScreen() {
        InputPhoneActivity a = open(true);
        tapLogin(a, "");
        // An empty code is refused on the screen with the code hint.
        assertEquals(a.getString(R.string.login_txt_input_code_hint), ShadowToast.getTextOfLatestToast());

        // Five digits is too short for a phone number, so the screen shows the phone hint and the
        // button stays enabled with no countdown.
        a.edInputPhone.setText("12345");
        a.tvGetCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.login_txt_input_phone_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(a.tvGetCode.isEnabled());
    }

    @Test
    public void loginWaitsForTheAgreement() {
        InputPhoneActivity a = open(false);
        tapLogin(a, "123456");
        // Without the agreement, tapping login only reveals the hint and the activity stays open.
        assertEquals(View.VISIBLE, a.tv_hint.getVisibility());
        assertFalse(a.isFinishing());
    }
}
