/*
 * Drives SettingActivity and AboutUsActivity after login(). The notification test checks the
 * status text, the feed ad, the dialog and screens each row opens, the version label and the
 * privacy link. The two logout tests share logout() and differ only in whether the server token
 * was ended first. tap() clicks debounced views, and started() reads the class of the next
 * activity a screen started.
 */
package cn.lannenia.wlgame.module.accountmanage.ui;

import android.content.Intent;
import android.os.Looper;

import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.dialog.LogOutDialog;
import cn.lannenia.wlgame.component.dialog.NotificationDialog;
import cn.lannenia.wlgame.config.api.UrlConstants;
import cn.lannenia.wlgame.module.common.ui.CommWebViewActivity;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: notification status, the feed ad, the links, logout; against the stand-in. */
public class SettingsTest extends AppTestBase {

    /**
     * Clicks as a user would. The debounced listeners take one click per main-loop turn; their
     * shared switch is turned back on first, as a click left in an earlier test may leave it off.
     */
    private static void tap(android.view.View v) {
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }


    /**
     * getNextStartedActivity takes the entry off the queue, so each call reads the activity
     * started after the previous check.
     */
    private static String started(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void notificationStatusAndTheLinks() {
        login();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("已开启消息推送", a.tvNotificationStatus.getText().toString());
        assertFalse(a.img_bg1.isEnabled());
        // The feed ad loads later, so the test waits for its container to show before checking
        // that its text is not empty.
        waitFor("the feed ad", () -> a.ll_ad_parent.getVisibility() == android.view.View.VISIBLE);
        assertFalse(a.tv_ad_txt.getText().toString().isEmpty());

        tap(a.findViewById(R.id.img_bg3));
        assertTrue(ShadowDialog.getLatestDialog() instanceof NotificationDialog);
        // The dialog's own OK button is clicked and the looper idled; the dialog is then no longer
        // showing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tap(a.findViewById(R.id.img_bg4));
        assertEquals(TeenagerModleActivity.class.getName(), started(a));
        tap(a.findViewById(R.id.img_bg2));
        assertEquals(AboutUsActivity.class.getName(), started(a));
        // The About screen is built separately, since the intent checked above is not itself
        // launched.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("版本 1.0.0", ((android.widget.TextView) about.findViewById(R.id.tv_version)).getText().toString());
        // Streams a copy of the server log and expects some request to have carried app_version
        // "1.0.0", matching the version label.
        assertTrue(new java.util.ArrayList<>(server.log).stream().anyMatch(r -> r.param("app_version").equals("1.0.0")));
        tap(about.findViewById(R.id.tv_privacy_policy));
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(CommWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The privacy link opens CommWebViewActivity with PRIVACY_POLICY_URL in EXTRA_URL.
        assertEquals(UrlConstants.PRIVACY_POLICY_URL, web.getStringExtra(CommWebViewActivity.EXTRA_URL));
    }

    private void logout(SettingActivity a) {
        tap(a.tvOutLogin);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LogOutDialog);
        // OK in the LogOutDialog sends the logout request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void logoutEndsTheTokenAndClearsTheStoredLogin() {
        Store.User u = login();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        logout(a);
        waitFor("the logout", a::isFinishing);
        // A successful logout clears the server token and empties the locally stored token and
        // uid.
        assertNull(u.token);
        assertEquals("", UserInfoHelper.getInstance(a).getToken());
        assertEquals("", UserInfoHelper.getInstance(a).getUid());
    }

    @Test
    public void refusedLogoutKeepsTheLogin() {
        Store.User u = login();
        String token = u.token;
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The token is ended before logout, so the server refuses. A toast is shown, the screen
        // stays open and the stored token is unchanged.
        server.store.endToken(u);
        logout(a);
        waitFor("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(token, UserInfoHelper.getInstance(a).getToken());
    }
}
