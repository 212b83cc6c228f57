/*
 * Checks the gold detail screen against flows made at the test server. drink posts a cup directly
 * through ApiClient and blocks for the answer. Two cups then give two flow rows of +30, a day's
 * total of 60 and a balance equal to the server user's gold. The second test swaps the stored
 * token so the request is refused, and the screen shows a toast and its empty text.
 */
package cn.lannenia.wlgame.module.gold.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/** Gold detail: GoldDetailPresent's gold flows in GoldDetailActivity, and its failure path. */
public class GoldDetailTest extends AppTestBase {

    /** Drinks the next cup at the stand-in, as the check-in pages do. */
    public static BaseBean drink(int index) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", String.valueOf(index));
        CommonParamsHelper.addCommonParams(RuntimeEnvironment.getApplication(), params);
        // toBlocking().first() waits on the RxJava observable, so the server has recorded the cup
        // before drink returns.
        return ApiClient.getInstance().post(ApiConstants.DRINK_WATER, params, BaseBean.class).toBlocking().first();
    }

    private static String text(GoldDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBalanceAndTheFlows() {
        Store.User user = login();
        // Both drinks finish before the screen opens, so its first load already sees two flows: 2
        // × 30 = 60 for the day.
        assertEquals(1000, drink(0).status);
        assertEquals(1000, drink(1).status);

        GoldDetailActivity a = Robolectric.buildActivity(GoldDetailActivity.class).setup().get();
        LinearLayout flows = a.findViewById(R.id.ll_flows);
        // Each flow is a row added to ll_flows; the first row holds the drink-water title and +30.
        waitFor("the flows", () -> flows.getChildCount() == 2);

        assertEquals(String.valueOf(user.gold), text(a, R.id.tv_balance_gold));
        assertEquals("60", text(a, R.id.tv_today_gold));
        assertEquals("喝水打卡", ((TextView) flows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("+30", ((TextView) flows.getChildAt(0).findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void aRefusedRequestToastsAndShowsTheEmptyText() {
        login();
        // Only the stored token changes; the server refuses the request, and the screen shows the
        // login toast and its empty text.
        UserInfoHelper.getInstance(RuntimeEnvironment.getApplication()).setAcctk("expired");
        GoldDetailActivity a = Robolectric.buildActivity(GoldDetailActivity.class).setup().get();
        waitFor("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
    }
}
