/*
 * Tests the withdraw screen against the test server's gold balance and its WithdrawRoutes orders.
 * bindWx binds WeChat through a blocking API call before the screen opens. open then waits until
 * the four amounts and the bound account name have loaded. The tests cover four cases: a WeChat
 * order that deducts gold and finishes with RESULT_OK; switching to Alipay without a bound
 * account; a balance too small for the amounts; and an order the server refuses because the
 * balance dropped after the screen loaded.
 */
package cn.lannenia.wlgame.module.withdraw.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import apiserver.Store;
import apiserver.WithdrawRoutes;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.component.dialog.WithdrawSuccessDialog;

import cn.lannenia.common.libs.WeliLib;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static cn.lannenia.wlgame.module.withdraw.ui.BindAccountTest.ID;
import static cn.lannenia.wlgame.module.withdraw.ui.BindAccountTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawing gold: the balance, a channel's amounts, the check, the order, and the refusals. */
public class WithDrawTest extends AppTestBase {

    /** Binds the user's WeChat account at the stand-in, as BindWxAccontActivity does. */
    static void bindWx() {
        // Sends the same parameters the WeChat bind screen sends: the real name, the ID number
        // encrypted by WeliLib, and the common parameters.
        HashMap<String, Object> params = new HashMap<>();
        params.put("real_name", "王五");
        params.put("idcard", WeliLib.getInstance().doTheEncrypt(ID, 3));
        CommonParamsHelper.addCommonParams(RuntimeEnvironment.getApplication(), params);
        // Blocks on the first response, so the account exists before any screen loads. 1000 is the
        // status the test requires back.
        assertEquals(1000, ApiClient.getInstance().get(ApiConstants.WALLET_RECORD, params, BaseBean.class).toBlocking().first().status);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static WithDrawActivity open() {
        WithDrawActivity a = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycle_view);
        // Four amounts in the list, plus an account label that no longer shows its default text,
        // mean both the amounts and the bound account have arrived.
        waitFor("the amounts", () -> list.getAdapter().getItemCount() == 4 && !text(a, R.id.tv_setting).equals(a.getString(R.string.withdraw_txt_setting)));
        return a;
    }

    @Test
    public void withdrawsToWeChat() {
        Store.User u = login();
        u.addGold(20000);
        bindWx();
        WithDrawActivity a = open();
        waitFor("the balance", () -> text(a, R.id.tv_coins_number).equals("20000"));
        assertEquals("王五", text(a, R.id.tv_setting));
        assertEquals(a.getString(R.string.txt_wx_account), text(a, R.id.tv_bind_hint));
        // Once loaded, productId is 1 without the test selecting anything.
        assertEquals(1, a.productId);

        click(a, R.id.tv_tixian_now);
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof WithdrawSuccessDialog);
        // The order of 0.3 took 3000 gold: 20000 - 3000 = 17000.
        assertEquals(17000, u.gold);
        assertEquals("0.3", WithdrawRoutes.instance.orders.get(u.uid).get(0).get("amount"));
        // The screen reloads the balance after the order.
        waitFor("the new balance", () -> text(a, R.id.tv_coins_number).equals("17000"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void alipayWithoutABoundAccountIsRefused() {
        Store.User u = login();
        u.addGold(20000);
        WithDrawActivity a = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        // The screen opens on WeChat, with productId 1 and the not-bound hint.
        waitFor("WeChat's amounts", () -> a.productId == 1 && text(a, R.id.tv_bind_hint).equals("尚未绑定微信账户"));
        click(a, R.id.tv_alipay_txt);
        waitFor("the refusal", () -> text(a, R.id.tv_bind_hint).equals("尚未绑定支付宝账户"));
        // Switching to Alipay loads that channel's own amounts, selecting productId 11.
        waitFor("Alipay's amounts", () -> a.productId == 11);
        assertEquals("请先绑定账户", text(a, R.id.tv_tixian_now));
        // With no Alipay account the button asks for binding, and the click places no order, so
        // the gold stays at 20000.
        click(a, R.id.tv_tixian_now);
        assertEquals(20000, u.gold);
    }

    @Test
    public void tooLittleGoldIsRefused() {
        Store.User u = login();
        u.addGold(2000);
        bindWx();
        WithDrawActivity a = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        // 2000 gold is below what the amounts need, so both the hint and the button report the
        // shortfall.
        waitFor("the refusal", () -> text(a, R.id.tv_bind_hint).startsWith("金币不足"));
        waitFor("the amounts", () -> "金币不足".equals(text(a, R.id.tv_tixian_now)));
    }

    @Test
    public void anOrderTheStandInRefusesToasts() {
        Store.User u = login();
        u.addGold(3000);
        bindWx();
        WithDrawActivity a = open();
        // Dropping the balance to 2000 after the screen loaded with 3000 makes the server, not the
        // screen, refuse the order.
        u.addGold(-1000);
        click(a, R.id.tv_tixian_now);
        waitFor("the refusal", () -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused order leaves the gold at 2000.
        assertEquals(2000, u.gold);
    }
}
