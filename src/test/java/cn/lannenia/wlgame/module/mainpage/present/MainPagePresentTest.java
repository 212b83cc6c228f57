/*
 * Exercises the home presenter's four requests together: gold, sign-in state, barrage line and
 * game-tab flag, each landing on its own view method. The user drinks cup 0 first, so the balance
 * and the barrage line reflect those 30 gold. Games are hidden for the user, so the flag comes
 * back false. The server state is then flipped and the same presenter asked again; Recorder keeps
 * one entry per method name, so the new results overwrite the old ones and the wait can watch the
 * values.
 */
package cn.lannenia.wlgame.module.mainpage.present;

import apiserver.MainRoutes;
import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.module.gold.ui.GoldDetailTest;
import cn.lannenia.wlgame.module.main.bean.AuthSignBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.main.view.MainPageView;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static cn.lannenia.wlgame.module.mainpage.present.Recorder.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Home: gold, sign-in state, the barrage line and the game tab flag; a refused gold request. */
public class MainPagePresentTest extends AppTestBase {
    private final Recorder r = new Recorder();

    @Test
    public void showsTheUsersHomeData() {
        Store.User user = login();
        GoldDetailTest.drink(0);
        MainRoutes.instance.hideGames.add(user.uid);
        MainPagePresent present = new MainPagePresent(r.view(MainPageView.class));
        present.getGoldNumber(params());
        present.authSign(params());
        present.barrageIndex(params());
        present.gameShow(params());
        // Recorder keys by method name, so a size of 4 means four different view methods were
        // called, one per request.
        waitFor("the home data", () -> r.calls.size() == 4);

        assertEquals("30", ((GoldNumberBean.GoldNumber) r.arg("showGoldNumber")).getBalance_gold());
        assertFalse(((AuthSignBean.AuthSign) r.arg("showAuthSign")).isHas_signin());
        assertEquals(user.nickName + " 喝水打卡获得30金币", ((List<?>) r.arg("showBarrageIndex")).get(0));
        assertEquals(false, r.arg("showGameShow"));

        MainRoutes.instance.day(user.uid).signed = true;
        MainRoutes.instance.hideGames.remove(user.uid);
        present.authSign(params());
        present.gameShow(params());
        waitFor("the new state", () -> Boolean.TRUE.equals(r.arg("showGameShow"))
                && ((AuthSignBean.AuthSign) r.arg("showAuthSign")).isHas_signin());
    }

    @Test
    public void aRefusedGoldRequestEndsTheRefresh() {
        login();
        UserInfoHelper.getInstance(RuntimeEnvironment.getApplication()).setAcctk("expired");
        new MainPagePresent(r.view(MainPageView.class)).getGoldNumber(params());
        waitFor("the error", () -> r.calls.containsKey("showGoldNumberError"));
        // With a refused token only the error method is called, and the toast asks the user to log
        // in first.
        assertTrue(!r.calls.containsKey("showGoldNumber"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
