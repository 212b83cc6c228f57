/*
 * Exercises the game list screen, whose pager holds GameListFragment pages picked by the type
 * extra: TYPE_ALL opens index 0 with its search bar, TYPE_RECOMMEND index 1. The tests cover
 * paging the all-games list from 20 to 25 items, a search with a hit and one without, and a failed
 * load-more that must ask for the same page again once the normal route is back. Load-more is
 * started only after the first refresh has returned to RefreshState.None.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import apiserver.ApiServer;
import apiserver.GameRoutes;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static cn.lannenia.wlgame.module.game.ui.GameUi.click;
import static cn.lannenia.wlgame.module.game.ui.GameUi.count;
import static cn.lannenia.wlgame.module.game.ui.GameUi.settle;
import static org.junit.Assert.assertEquals;

public class GameListTest extends AppTestBase {


    private GameListActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameListActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(GameListActivity.class, intent).setup().get();
    }

    /**
     * Pages are read by position in the fragment manager's list, so index 0 is the first fragment
     * attached; the cast fails if anything else sits there.
     */
    private static GameListFragment page(GameListActivity a, int index) {
        Fragment f = a.getSupportFragmentManager().getFragments().get(index);
        return (GameListFragment) f;
    }

    @Test
    public void typeExtraPicksThePageAndRefreshLoadsAllGames() {
        login();
        GameListActivity a = open(GameListActivity.TYPE_ALL);
        assertEquals(0, a.mViewPager.getCurrentItem());
        GameListFragment all = page(a, 0);
        assertEquals(View.VISIBLE, all.searchBarLayout.getVisibility());
        settle("all games", () -> all.recyclerView.getAdapter().getItemCount() == 20);

        // The first refresh must end before autoLoadMore, so the appended 5 come from a separate
        // load-more request.
        settle("the refresh done", () -> all.smartRefresh.getState() == RefreshState.None);
        all.smartRefresh.autoLoadMore();
        settle("page 2", () -> all.recyclerView.getAdapter().getItemCount() == 25);

        // A second activity opened with TYPE_RECOMMEND lands on pager index 1.
        assertEquals(1, open(GameListActivity.TYPE_RECOMMEND).mViewPager.getCurrentItem());
    }

    @Test
    public void searchWithoutMatchShowsRecommendedGames() {
        login();
        GameListFragment all = page(open(GameListActivity.TYPE_ALL), 0);
        settle("all games", () -> all.recyclerView.getAdapter().getItemCount() == 20);

        all.searchTxt.setText("象棋");
        click(all.searchButton);
        // A matching name narrows the list to exactly one game.
        settle("one game found", () -> all.recyclerView.getAdapter().getItemCount() == 1);

        all.searchTxt.setText("不存在的游戏");
        // The second search calls onViewClicked directly instead of tapping; with no match, the
        // recommended layout shows and the list holds 9 games.
        all.onViewClicked();
        settle("recommended games", () -> all.recommendGameLayout.getVisibility() == View.VISIBLE);
        assertEquals(9, all.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        login();
        GameListFragment all = page(open(GameListActivity.TYPE_ALL), 0);
        settle("all games", () -> all.recyclerView.getAdapter().getItemCount() == 20);
        settle("the refresh done", () -> all.smartRefresh.getState() == RefreshState.None);

        // The list route now answers 500. asked records the count first, so the wait sees exactly
        // one more request and the refresh back at None.
        server.on("api/game/list2", r -> ApiServer.fail(500, "服务器繁忙"));
        int asked = count("api/game/list2");
        try {
            all.smartRefresh.autoLoadMore();
            settle("the failed page", () -> count("api/game/list2") == asked + 1
                    && all.smartRefresh.getState() == RefreshState.None);
        } finally {
            // Registering GameRoutes again puts the normal list route back even if the wait
            // throws.
            new GameRoutes().register(server);
        }
        // The retry still ends at 20 + 5 = 25, which shows that the failed second page was asked
        // for again and not skipped.
        all.smartRefresh.autoLoadMore();
        settle("page 2", () -> all.recyclerView.getAdapter().getItemCount() == 25);
    }
}
