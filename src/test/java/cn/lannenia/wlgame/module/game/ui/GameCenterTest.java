/*
 * Drives the game centre screen against the test server: the gold hint and two pages of the
 * all-games list, the switch to the my-games tab, teenager mode hiding the tabs and pager, and a
 * new user's empty history. Each test logs in, builds the activity through setup, then polls with
 * settle, which moves the main looper's clock until the asynchronous loads have landed.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.view.View;

import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

import static cn.lannenia.wlgame.module.game.ui.GameUi.click;
import static cn.lannenia.wlgame.module.game.ui.GameUi.fragment;
import static cn.lannenia.wlgame.module.game.ui.GameUi.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class GameCenterTest extends AppTestBase {

    @Test
    public void centreShowsGoldAndPagesAllGames() {
        Store.User user = login();
        // The balance is added at the server before the screen is built, so the screen's first
        // load already sees it.
        user.addGold(120);
        GameCenterActivity a = Robolectric.buildActivity(GameCenterActivity.class).setup().get();
        // fragment() returns null until the pager has attached the page, so both the adapter and
        // the all-games fragment are awaited before all is read.
        settle("the tabs", () -> a.viewPager.getAdapter() != null && fragment(a, AllGameFragment.class) != null);
        AllGameFragment all = fragment(a, AllGameFragment.class);
        settle("page 1", () -> all.recycleView.getAdapter().getItemCount() == 20);
        assertEquals("10000金币=1元", a.tv_gold_hint.getText().toString());

        // Load-more appends to the first 20 games instead of replacing them: 20 + 5 = 25.
        all.onLoadMore(all.smart_refresh);
        settle("page 2 appended", () -> all.recycleView.getAdapter().getItemCount() == 25);

        // The my-games tab moves the pager to index 1 and swaps the indicators, leaving the
        // all-games one INVISIBLE rather than GONE.
        click(a.findViewById(R.id.rl_my_game));
        assertEquals(1, a.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, a.imgMyGame.getVisibility());
        assertEquals(View.INVISIBLE, a.imgAllGame.getVisibility());
    }

    @Test
    public void teenagerModeHidesTheGames() {
        // The flag is set on the server's user before the screen opens, so the screen's check sees
        // it; the tab row goes GONE and no adapter is ever set on the pager.
        login().adolescentType = 2;
        GameCenterActivity a = Robolectric.buildActivity(GameCenterActivity.class).setup().get();
        settle("the adult check", () -> a.ll_tab.getVisibility() == View.GONE);
        assertEquals(View.GONE, a.viewPager.getVisibility());
        assertNull(a.viewPager.getAdapter());
    }

    @Test
    public void newUserHasNoGamesYet() {
        Store.User user = login();
        GameCenterActivity a = Robolectric.buildActivity(GameCenterActivity.class).setup().get();
        settle("the tabs", () -> fragment(a, MyGameFragment.class) != null);
        // The log is copied before streaming because requests can be appended while the condition
        // runs; a match needs the history path and this user's uid as a string.
        settle("my games asked", () -> new java.util.ArrayList<>(server.log).stream().anyMatch(r -> r.path.equals("/api/game/history")
                && String.valueOf(user.uid).equals(r.params.get("uid"))));
        // RefreshState.None marks the load as finished, so the zero count is read after the empty
        // answer and not before the request completes.
        settle("the answer", () -> fragment(a, MyGameFragment.class).smart_refresh.getState() == RefreshState.None);
        assertEquals(0, fragment(a, MyGameFragment.class).recycleView.getAdapter().getItemCount());
    }
}
