/*
 * Tests the Alipay and WeChat account-binding screens used before withdrawing. Fields are filled
 * with type and buttons pressed with click. Each outcome is read both from the screen (toasts,
 * result intent, finishing) and from the test server's WithdrawRoutes accounts map through bound.
 * Local checks on the ID number, the account text and the authorisation run before any request.
 * The WeChat screen binds only after a WxAuthEvent carrying data has been posted on the default
 * EventBus.
 */
package cn.lannenia.wlgame.module.withdraw.ui;

import android.app.Activity;
import android.widget.EditText;

import apiserver.Store;
import apiserver.WithdrawRoutes;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.bus.event.WxAuthEvent;
import cn.lannenia.wlgame.module.withdraw.bean.WxBindBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Binding an Alipay or WeChat account for withdrawing, and the refusals on the way. */
public class BindAccountTest extends AppTestBase {
    /**
     * An 18-character ID number the screens accept. WithDrawTest reuses it to bind WeChat.
     */
    static final String ID = "110101199001011234";

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks and runs what the click posted (the debounced listeners are enabled again by a post). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static WithdrawRoutes.Account bound(Store.User u, String type) {
        // Null when the user has no accounts at all, or none of this type.
        return WithdrawRoutes.instance.accounts.containsKey(u.uid) ? WithdrawRoutes.instance.accounts.get(u.uid).get(type) : null;
    }

    @Test
    public void bindsAlipayAndClosesWithTheAccount() {
        Store.User u = login();
        BindAliPayAccontActivity a = Robolectric.buildActivity(BindAliPayAccontActivity.class).setup().get();
        type(a, R.id.et_account, "13800001111");
        type(a, R.id.et_real_name, "张三");
        type(a, R.id.et_id_number, ID);
        click(a, R.id.tv_tixian_now);
        waitFor("the bind", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("13800001111", shadowOf(a).getResultIntent().getStringExtra("account"));
        // The server stored the ID number the screen sent for the Alipay account.
        assertEquals(ID, bound(u, WithdrawRoutes.ALIPAY).idNumber);
    }

    @Test
    public void alipayRefusals() {
        Store.User u = login();
        BindAliPayAccontActivity a = Robolectric.buildActivity(BindAliPayAccontActivity.class).setup().get();
        type(a, R.id.et_account, "13800001111");
        type(a, R.id.et_real_name, "张三");
        // The submit button stays disabled while the ID number is empty.
        assertFalse(a.findViewById(R.id.tv_tixian_now).isEnabled());
        // performClick still runs the listener on a disabled view, which is how the missing ID
        // gets reported.
        click(a, R.id.tv_tixian_now);
        assertEquals(a.getString(R.string.txt_id_error), ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_id_number, ID);
        // The ID is now valid, but this account text is rejected locally before any request.
        type(a, R.id.et_account, "not-an-account");
        click(a, R.id.tv_tixian_now);
        assertEquals("支付宝账号错误", ShadowToast.getTextOfLatestToast());
        // The screen sends a blank name; the stand-in refuses it and the desc is shown.
        type(a, R.id.et_account, "me@example.com");
        type(a, R.id.et_real_name, " ");
        click(a, R.id.tv_tixian_now);
        waitFor("the refusal", () -> "请输入真实姓名".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the screen open and binds nothing.
        assertFalse(a.isFinishing());
        assertNull(bound(u, WithdrawRoutes.ALIPAY));
    }

    @Test
    public void bindsWeChatAfterTheAuthorisation() {
        Store.User u = login();
        BindWxAccontActivity a = Robolectric.buildActivity(BindWxAccontActivity.class).setup().get();
        // No WeChat app here: the authorisation is refused before the SDK is asked.
        click(a, R.id.layout_setting);
        assertEquals(a.getString(R.string.WXNotInstalled), ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_real_name, "李四");
        type(a, R.id.et_id_number, ID);
        // Submitting before any authorisation is refused locally.
        click(a, R.id.tv_tixian_now);
        assertEquals("尚未授权", ShadowToast.getTextOfLatestToast());

        // A WxAuthEvent without data counts as a failed authorisation.
        EventBus.getDefault().post(new WxAuthEvent(null));
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        WxBindBean answer = new WxBindBean();
        answer.data = new WxBindBean.WxBind();
        answer.data.setWx_nick_name("小李");
        // An answer with data fills in the authorised nick name and disables the authorisation
        // entry.
        EventBus.getDefault().post(new WxAuthEvent(answer));
        assertEquals("小李", ((android.widget.TextView) a.findViewById(R.id.tv_auth_name)).getText().toString());
        assertFalse(a.findViewById(R.id.layout_setting).isEnabled());

        click(a, R.id.tv_tixian_now);
        waitFor("the bind", a::isFinishing);
        // The result intent carries the real name entered, and the server stored the ID number.
        assertEquals("李四", shadowOf(a).getResultIntent().getStringExtra("name"));
        assertEquals(ID, bound(u, WithdrawRoutes.WX).idNumber);
    }

    @Test
    public void weChatRefusesABlankNameOrShortId() {
        login();
        BindWxAccontActivity a = Robolectric.buildActivity(BindWxAccontActivity.class).setup().get();
        WxBindBean answer = new WxBindBean();
        answer.data = new WxBindBean.WxBind();
        // An answer with empty data still authorises the screen, so only the name and ID checks
        // remain below.
        EventBus.getDefault().post(new WxAuthEvent(answer));
        type(a, R.id.et_id_number, ID);
        click(a, R.id.tv_tixian_now);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_real_name, "李四");
        // A four-character ID fails the local ID check.
        type(a, R.id.et_id_number, "1234");
        click(a, R.id.tv_tixian_now);
        assertEquals(a.getString(R.string.txt_id_error), ShadowToast.getTextOfLatestToast());
    }
}
