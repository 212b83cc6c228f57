/*
 * Drives the account screens against the test server, whose store (server.store) the tests read
 * and change directly. The screens covered are the message list and its read mark, phone binding
 * by SMS code, teenager mode set by password, the privacy screen's permission labels, and
 * HomeConfigModel's config request. Answers arrive later than the clicks that cause them, so each
 * check waits for a view, field or store change before asserting. requestCode performs the shared
 * first half of binding; tapAction enters a password, taps the action and idles.
 */
package cn.lannenia.wlgame.module.accountmanage.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.UserManager;
import cn.lannenia.wlgame.component.dialog.TeenageModeDialog;
import cn.lannenia.wlgame.component.dialog.TeenagersDialog;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.home.model.HomeConfigModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages, account and bind phone, teenager mode and privacy settings against the stand-in. */
public class AccountScreensTest extends AppTestBase {

    /**
     * Runs everything queued on the main looper, for clicks and dialogs that post their work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messagesAreListedAndATapMarksOneRead() {
        Store.User u = login();
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Waits for both the adapter's items and a laid-out child row, because the click below
        // needs the child view.
        waitFor("the list", () -> a.items.size() == 1 && a.rvMessage.getChildCount() == 1);
        assertEquals("欢迎", a.items.get(0).getTitle());
        a.rvMessage.getChildAt(0).performClick();
        waitFor("the read mark", () -> a.items.get(0).getMsgStatus() == 1);
        // The read mark is also stored on the server as msg_status 1 for the user's first message.
        assertEquals(1, server.store.messages.get(u.uid).get(0).get("msg_status"));
    }

    @Test
    public void messagesWithoutLoginShowTheEmptyView() {
        Store.User u = login();
        // endToken invalidates the user's token, so the message request is refused. The screen
        // then shows its empty view with no items.
        server.store.endToken(u);
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitFor("the error", () -> a.tvEmpty.getVisibility() == View.VISIBLE);
        assertTrue(a.items.isEmpty());
    }

    private BindPhoneActivity requestCode(String phone) {
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // The get-code button stays disabled until a phone number is typed; both states are
        // asserted.
        assertFalse(a.tvGetCode.isEnabled());
        a.etPhone.setText(phone);
        assertTrue(a.tvGetCode.isEnabled());
        a.tvGetCode.performClick();
        // Waits until the server holds a code for this number and the button text has switched to
        // the sent label.
        waitFor("the code", () -> server.store.smsCodes.containsKey(phone)
                && a.getString(R.string.setting_txt_code_sent).equals(a.tvGetCode.getText().toString()));
        return a;
    }

    @Test
    public void accountBindsThePhoneWithTheSmsCode() {
        Store.User u = login();
        // The extra "phone" = 0L makes the screen show the unbound label.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AccountManageActivity.class).putExtra("phone", 0L);
        AccountManageActivity account = Robolectric.buildActivity(AccountManageActivity.class, in).setup().get();
        assertEquals(account.getString(R.string.setting_txt_unbound), account.tvPhone.getText().toString());
        account.findViewById(R.id.rl_phone).performClick();
        Intent started = shadowOf(account).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), started.getComponent().getClassName());

        BindPhoneActivity a = requestCode("13900000001");
        // Uses the code the server generated, so the bind should succeed.
        a.etCode.setText(server.store.smsCodes.get("13900000001"));
        a.tvBind.performClick();
        waitFor("the binding", a::isFinishing);
        assertEquals(13900000001L, u.phone);
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        // Feeds BindPhoneActivity's OK result back to the account screen, which then shows the
        // bound number.
        shadowOf(account).receiveResult(started, Activity.RESULT_OK, result);
        assertEquals("13900000001", account.tvPhone.getText().toString());
    }

    @Test
    public void bindRefusalsShowTheServersMessage() {
        login();
        BindPhoneActivity a = requestCode("13900000002");
        String code = server.store.smsCodes.get("13900000002");
        // Picks a code that differs from the real one: "111111" if the sent code is "000000",
        // otherwise "000000".
        a.etCode.setText(code.equals("000000") ? "111111" : "000000");
        a.tvBind.performClick();
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // A second user already owns 13900000003, so binding it is refused with the server's
        // message and the screen stays open.
        server.store.newUser().phone = 13900000003L;
        BindPhoneActivity b = requestCode("13900000003");
        b.etCode.setText(server.store.smsCodes.get("13900000003"));
        b.tvBind.performClick();
        waitFor("the refusal", () -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(b.isFinishing());
    }

    private void tapAction(TeenagerModleActivity a, String password) {
        a.etPassword.setText(password);
        a.tvAction.performClick();
        idle();
    }

    @Test
    public void teenagerModeOpensAndClosesWithThePassword() {
        Store.User u = login();
        UserManager.getInstance().setUserInfo(null);
        TeenagerModleActivity a = Robolectric.buildActivity(TeenagerModleActivity.class).setup().get();
        // Opening the screen shows a TeenagersDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TeenagersDialog);

        // A tap with a password first asks for confirmation in a TeenageModeDialog. Its OK sends
        // the request, which sets adolescentType to 2 on the server.
        tapAction(a, "1234");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof TeenageModeDialog);
        ask.findViewById(R.id.tv_ok).performClick();
        waitFor("teenager mode on", () -> a.opened);
        assertEquals(2, u.adolescentType);
        assertEquals(a.getString(R.string.setting_txt_teen_close), a.tvAction.getText().toString());
        // A fresh instance shows the on status, so the state outlasts the first activity.
        TeenagerModleActivity again = Robolectric.buildActivity(TeenagerModleActivity.class).setup().get();
        assertEquals(a.getString(R.string.setting_txt_teen_on), again.tvStatus.getText().toString());

        // A wrong password is refused with the server's toast, and opened stays true.
        tapAction(a, "0000");
        waitFor("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.opened);

        tapAction(a, "1234");
        waitFor("teenager mode off", () -> !a.opened);
        assertEquals(0, u.adolescentType);
        assertEquals(a.getString(R.string.setting_txt_teen_closed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teenagerModeRefusedOpenChangesNothing() {
        Store.User u = login();
        UserManager.getInstance().setUserInfo(null);
        TeenagerModleActivity a = Robolectric.buildActivity(TeenagerModleActivity.class).setup().get();
        tapAction(a, "12");
        // Records the log size before the OK tap, so the wait ends on the answer to that request.
        // idle() then lets the answer's handling finish before the checks.
        long before = server.log.size();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor("the answer", () -> server.log.size() > before);
        idle();
        assertFalse(a.opened);
        assertEquals(0, u.adolescentType);
    }

    @Test
    public void privateSettingsShowEachPermissionAndOpenTheSystemScreen() {
        // Only CAMERA is granted, so the camera row reads hadSet and the location row reads
        // go2set. Tapping the location row opens the system's app-details settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PrivateSettingActivity a = Robolectric.buildActivity(PrivateSettingActivity.class).setup().get();
        assertEquals("隐私设置", a.tvTitle.getText().toString());
        assertEquals(a.getString(R.string.hadSet), a.tvCamera.getText().toString());
        assertEquals(a.getString(R.string.go2set), a.tvLocation.getText().toString());
        a.findViewById(R.id.rl_location).performClick();
        idle();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void homeConfigModelGetsTheConfig() {
        login();
        HashMap<String, Object> params = new HashMap<>();
        // Adds the common params to the request's parameters before sending it.
        CommonParamsHelper.addCommonParams(RuntimeEnvironment.getApplication(), params);
        AtomicReference<BaseBean> answer = new AtomicReference<>();
        // onError does nothing, so a failed request leaves answer null and the wait below runs
        // out.
        new HomeConfigModel(RuntimeEnvironment.getApplication()).requestConfig(params, new Subscriber<BaseBean>() {
            @Override public void onCompleted() { }
            @Override public void onError(Throwable e) { }
            @Override public void onNext(BaseBean bean) { answer.set(bean); }
        });
        waitFor("the config", () -> answer.get() != null);
        // The config answer is expected to carry status 1000.
        assertEquals(1000, answer.get().status);
    }
}
