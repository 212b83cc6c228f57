/*
 * Opens the home tab and takes the first child fragment of its pager as the check-in page. It
 * waits for the eight cups and taps cup 0. The tap must pay 30 gold, show a RewardDialog and move
 * the drunk count to 1.
 */
package cn.lannenia.wlgame.module.mainpage.ui;

import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.component.dialog.RewardDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Check-in tab: the day's cups; drinking the next one adds gold and shows the reward dialog. */
public class MainPageDakaFragmentTest extends AppTestBase {

    @Test
    public void drinksTheNextCup() {
        Store.User user = login();
        MainPageFragment home = MainPageFragmentTest.open(MainPageFragment.class, 0);
        waitFor("the check-in tab", () -> home.viewPager.getAdapter() != null
                && home.getChildFragmentManager().getFragments().size() > 0);
        MainPageDakaFragment f = (MainPageDakaFragment) home.getChildFragmentManager().getFragments().get(0);
        // The holder for position 0 is also awaited, since the click needs a bound item view.
        waitFor("the cups", () -> f.recyclerView.getAdapter().getItemCount() == 8
                && f.recyclerView.findViewHolderForAdapterPosition(0) != null);
        f.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the reward dialog", () -> ShadowDialog.getLatestDialog() instanceof RewardDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(30, user.gold);
        waitFor("the new count", () -> "1".equals(f.tvNowCount.getText().toString()));
    }
}
