/*
 * Opens the task tab for a user who has drunk cup 0, so the single novice task is claimable, and
 * taps its button. The claim must relabel the button "claimed", add 100 gold to the 30 for a total
 * of 130, and refresh the shown balance.
 */
package cn.lannenia.wlgame.module.mainpage.ui;

import android.widget.TextView;

import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.module.gold.ui.GoldDetailTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Tasks: the novice and daily lists; a finished task's button claims its gold. */
public class MainTaskFragmentTest extends AppTestBase {

    /**
     * The row index is the child's position in the list layout, and each row's button is found by
     * tv_button.
     */
    private static TextView button(android.widget.LinearLayout list, int row) {
        return list.getChildAt(row).findViewById(R.id.tv_button);
    }

    @Test
    public void listsTheTasksAndClaimsAFinishedOne() {
        Store.User user = login();
        GoldDetailTest.drink(0);
        MainTaskFragment f = MainPageFragmentTest.open(MainTaskFragment.class, 1);
        waitFor("the tasks", () -> f.llNewMan.getChildCount() == 1 && f.llDaily.getChildCount() == 2);
        assertEquals("领取", button(f.llNewMan, 0).getText().toString());
        assertEquals("去分享", button(f.llDaily, 1).getText().toString());

        button(f.llNewMan, 0).performClick();
        waitFor("the claim", () -> f.llNewMan.getChildCount() == 1 && "已领取".equals(button(f.llNewMan, 0).getText().toString()));
        assertEquals(130, user.gold);
        waitFor("the balance", () -> "130".equals(f.tvGoldNumber.getText().toString()));
    }
}
