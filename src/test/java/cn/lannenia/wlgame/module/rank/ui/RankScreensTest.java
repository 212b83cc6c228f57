/*
 * Tests the ranking screens against the test server, which logs each request. The main list is
 * ranked by gold, and top pushes users far above the rest. The ad request must follow a non-empty
 * list and must not follow an empty one. The detail screen sends the type and game id from its
 * intent and reloads on resume. Its share either reports a weixin share to the stats routes or,
 * when the weixin package is absent, stops with a toast.
 */
package cn.lannenia.wlgame.module.rank.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import apiserver.Request;
import apiserver.StatsRoutes;
import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.module.main.bean.RankListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rankings: the main list ranked by the users' gold with the ad asked for after it, one
 * ranking's detail by type and game, and its share.
 */
public class RankScreensTest extends AppTestBase {

    /**
     * Holds the log's lock while scanning so the scan does not race with entries being added, and
     * returns the requests whose path ends with the given suffix, in log order.
     */
    private List<Request> requests(String path) {
        List<Request> out = new ArrayList<>();
        synchronized (server.log) {
            for (Request r : server.log) {
                if (r.path.endsWith(path)) out.add(r);
            }
        }
        return out;
    }

    /** More gold than anyone made before: later users rank higher. */
    private static void top(Store.User u) {
        // For example, uid 5 gets 1,000,005,000 and uid 6 gets 1,000,006,000, so the higher uid
        // ranks first.
        u.addGold(1_000_000_000L + u.uid * 1000L);
    }

    @Test
    public void mainRankListsUsersByGoldThenAsksForTheAd() {
        Store.User me = login();
        Store.User richer = server.store.newUser();
        top(me);
        top(richer);
        // Earlier ad requests are counted so that only those made by this screen are awaited.
        int ads = requests("api/ad/activity").size();
        MainRankActivity screen = Robolectric.buildActivity(MainRankActivity.class).setup().get();

        waitFor("the wealth card", () -> screen.recycleView.getAdapter().getItemCount() > 0);
        RankListBean.RankList card = (RankListBean.RankList) ((RankAdapter) screen.recycleView.getAdapter()).getData().get(0);
        assertEquals("COIN_GET", card.getRanking_type());
        // richer was created after me and so ranks first, with me second.
        assertEquals(richer.uid, card.getLists().get(0).getUid());
        assertEquals(me.uid, card.getLists().get(1).getUid());
        waitFor("the ad request", () -> requests("api/ad/activity").size() > ads);
        waitFor("the ad under the first card", () -> screen.recycleView.getAdapter().getItemCount() > 1);
    }

    @Test
    public void emptyRankListAsksForNoAd() throws Exception {
        // Every user's gold is zeroed so the list comes back empty, and the balances are restored
        // in finally so later tests see the values they had.
        Map<Store.User, Long> gold = new HashMap<>();
        for (Store.User u : server.store.users.values()) {
            gold.put(u, u.gold);
            u.gold = 0;
        }
        try {
            int lists = requests("api/rank/list").size();
            int ads = requests("api/ad/activity").size();
            MainRankActivity screen = Robolectric.buildActivity(MainRankActivity.class).setup().get();
            waitFor("the rank list request", () -> requests("api/rank/list").size() > lists);
            // An absent request cannot be awaited, so the main looper is idled for half a second.
            // This gives any late list reply or ad request time to arrive before the counts are
            // checked.
            long end = System.currentTimeMillis() + 500;
            while (System.currentTimeMillis() < end) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(0, screen.recycleView.getAdapter().getItemCount());
            assertEquals(ads, requests("api/ad/activity").size());
        } finally {
            gold.forEach((u, g) -> u.gold = g);
        }
    }

    /**
     * Tops the user up and opens the detail screen, through setup, for ranking type COIN_GET and
     * game g7.
     */
    private ActivityController<RankActivity> detail(Store.User me) {
        top(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankActivity.class)
                .putExtra("type", "COIN_GET").putExtra("game_id", "g7");
        return Robolectric.buildActivity(RankActivity.class, intent).setup();
    }

    @Test
    public void rankDetailLoadsByTypeAndGameAndReloadsOnResume() {
        Store.User me = login();
        int before = requests("api/rank/detail").size();
        ActivityController<RankActivity> controller = detail(me);
        RankActivity screen = controller.get();

        waitFor("the ranking", () -> screen.recycleView.getAdapter().getItemCount() > 0);
        // Index before picks the first detail request this screen sent.
        Request sent = requests("api/rank/detail").get(before);
        assertEquals("COIN_GET", sent.param("type"));
        assertEquals("g7", sent.param("game_id"));
        assertEquals("财富榜", screen.tvTitle.getText().toString());
        assertEquals("我的排名：第1名", screen.tv_rank_number.getText().toString());

        controller.pause().resume();
        // One request came from setup and one more from the second onResume, so the count ends two
        // above before.
        waitFor("the reload", () -> requests("api/rank/detail").size() == before + 2);
    }

    /**
     * Looks for a stats report with event id -605 for this uid whose args carry share_to weixin,
     * holding the reports list's lock while scanning.
     */
    private boolean shareReported(Store.User me) {
        synchronized (StatsRoutes.REPORTS) {
            for (Map<String, String> r : StatsRoutes.REPORTS) {
                if ("-605".equals(r.get("event_id")) && String.valueOf(me.uid).equals(r.get("uid"))
                        && r.get("args").contains("\"share_to\":\"weixin\"")) return true;
            }
        }
        return false;
    }

    private RankActivity shareToWeixin(Store.User me) {
        // Granting storage write lets the share pass its permission step. The share info is
        // awaited before the tap so the dialog has something to share.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RankActivity screen = detail(me).get();
        waitFor("the share info", () -> screen.shareInfo != null);
        screen.tv_share.performClick();
        // The latest dialog is the share dialog opened by the tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_share_weixin).performClick();
        return screen;
    }

    @Test
    public void shareGoesToWeixinAfterThePermission() {
        // Registering the weixin package with the package manager makes the app find it installed.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        Store.User me = login();
        shareToWeixin(me);
        waitFor("the share report", () -> shareReported(me));
    }

    @Test
    public void shareWithoutWeixinStops() {
        Store.User me = login();
        shareToWeixin(me);
        waitFor("the refusal", () -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Without the app the share stops at the toast, so no share report is filed.
        assertFalse(shareReported(me));
    }
}
