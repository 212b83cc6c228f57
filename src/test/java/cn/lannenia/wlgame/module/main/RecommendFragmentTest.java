/*
 * Hosts RecommendFragment in a bare BaseActivity and checks what its list shows and which screens
 * its entries start. show attaches the fragment and advances the main looper one second so the
 * refresh layout's auto refresh sends the page request, after which the tests wait on the adapter
 * count. Started activities are taken one at a time from the shadow activity's queue, so each
 * click is asserted right after it. The last test only exercises the dispatcher with a main link.
 */
package cn.lannenia.wlgame.module.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import apiserver.VideoRoutes;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.base.ui.BaseActivity;
import cn.lannenia.wlgame.module.MainActivity;
import cn.lannenia.wlgame.module.game.ui.GameCenterActivity;
import cn.lannenia.wlgame.module.game.ui.GameListActivity;
import cn.lannenia.wlgame.module.gold.ui.DrinkWaterActivity;
import cn.lannenia.wlgame.module.main.ui.RecommendFragment;
import cn.lannenia.wlgame.module.rank.ui.MainRankActivity;
import cn.lannenia.wlgame.utils.Dispatcher;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The recommend page in an activity: its sections with the video ad, and the entries it opens. */
public class RecommendFragmentTest extends AppTestBase {
    final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

    @After
    public void reset() {
        // Restores the default sections so an empty page set by one test does not reach the next.
        VideoRoutes.sections = null;
    }

    RecyclerView show() {
        // commitNow attaches the fragment synchronously, so its views can be looked up at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecommendFragment()).commitNow();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the page loads through the refresh layout's auto refresh
        return activity.findViewById(R.id.activityRv);
    }

    @Test
    public void pageLoadsAndOpensDrinkWaterAndTheGameList() {
        login();
        RecyclerView list = show();
        // Fourteen rows: the thirteen page items plus the video ad row the ad layer inserts
        // afterwards.
        waitFor("sections and the video ad", () -> list.getAdapter().getItemCount() == 14);
        activity.findViewById(R.id.drinkWaterBg).performClick();
        Intent drink = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrinkWaterActivity.class.getName(), drink.getComponent().getClassName());
        // Drains pending main-looper work between clicks so the next click is not swallowed by the
        // click debounce.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.dragActionButton).performClick();
        assertEquals(GameListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // butterknife's click debounce
        list.findViewHolderForAdapterPosition(2).itemView.performClick(); // 游戏排行
        assertEquals(MainRankActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.moreBtn).performClick(); // 热门游戏's more
        assertEquals(GameCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyPageShowsNoRows() {
        login();
        VideoRoutes.sections = new ArrayList<>();
        RecyclerView list = show();
        // An empty page yields no row to wait for, so the wait is on the request log, read through
        // a snapshot copy.
        waitFor("page asked", () -> new java.util.ArrayList<>(server.log).stream().anyMatch(r -> r.path.endsWith("api/home/recommend")));
        // Lets the answer's empty list reach the adapter before the count is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aMainLinkWithoutATabOpensTheFirstTab() {
        // A main link with only a from parameter starts MainActivity on tab 0; the -1 default
        // tells an absent extra apart from the first tab.
        Dispatcher.getInstance().dispatchUrl(activity, "wlbox://main?from=x");
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("tab", -1));
    }
}
