/*
 * Checks the check-in presenter's drink, slot-list and extra-gold calls against the test server,
 * reading results from the recording view and from toasts. A fresh user drinks cup 0 for 30 gold,
 * and the slot list then shows one cup drunk. The extra 50 gold is paid on the first claim only,
 * so the balance ends at 30 + 50 = 80.
 */
package cn.lannenia.wlgame.module.mainpage.present;

import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.module.main.view.MainPageDakaView;
import cn.lannenia.wlgame.module.mainpage.bean.MainPageDakaBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static cn.lannenia.wlgame.module.mainpage.present.Recorder.params;
import static org.junit.Assert.assertEquals;

/** Check-in: the drink slots, drinking the next cup, the extra gold once a cup, out-of-turn cups. */
public class MainPageDakaPresentTest extends AppTestBase {
    private final Recorder r = new Recorder();

    @Test
    public void drinksTheNextCupAndTakesTheExtraGoldOnce() {
        Store.User user = login();
        MainPageDakaPresent present = new MainPageDakaPresent(r.view(MainPageDakaView.class));
        present.drinkWater(params("index", "0"));
        waitFor("the drink", () -> r.calls.containsKey("showDrinkWater"));
        assertEquals(30, ((DrinkWaterBean.DrinkWater) r.arg("showDrinkWater")).getReward());

        present.getDakaList(params());
        waitFor("the slots", () -> r.calls.containsKey("showDakaList"));
        MainPageDakaBean list = r.arg("showDakaList");
        assertEquals(1, list.data.getCurrent_drink());
        // Slot 1, the cup after the one just drunk, is expected to carry status 1.
        assertEquals(1, list.data.getDrink_list().get(1).getStatus());

        present.inpriseCallback(params());
        waitFor("the extra gold", () -> "恭喜你获得了额外50金币".equals(ShadowToast.getTextOfLatestToast()));
        // The second claim for the same cup must be refused by toast and leave the gold unchanged.
        present.inpriseCallback(params());
        waitFor("the refusal", () -> "奖励已经领过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(80, user.gold);
    }

    @Test
    public void aCupOutOfTurnIsRefused() {
        login();
        new MainPageDakaPresent(r.view(MainPageDakaView.class)).drinkWater(params("index", "3"));
        waitFor("the refusal", () -> "还没到这杯水的时间".equals(ShadowToast.getTextOfLatestToast()));
        // Not even an error method reaches the view, because the refusal shows only as a toast.
        // Recorder does not log getContext, so that call would not count.
        assertEquals(0, r.calls.size());
    }
}
