package cn.lannenia.wlgame.module.game.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import apiserver.Request;
import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.component.base.jsbridge.BridgeWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import static cn.lannenia.wlgame.module.game.ui.GameUi.click;
import static cn.lannenia.wlgame.module.game.ui.GameUi.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GamePortraitPlayTest extends AppTestBase {

    private static <A extends Activity> A play(Class<A> screen, String gameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("webUrl", ApiClient.url("h5game/" + gameId + ".html")).putExtra("gameId", gameId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The system web view the X5 view runs on here (no X5 core). */
    private static WebView page(BridgeWebView view) {
        return (WebView) view.getView();
    }

    /** The system web view reports the page loaded. */
    private static void loaded(WebView page) {
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
    }

    /** What the page's bridge script posts to the app. */
    private static void fromPage(WebView page, String json) throws Exception {
        Object channel = shadowOf(page).getJavascriptInterface(BridgeWebView.JS_NAME);
        Method send = channel.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(channel, json);
    }

    private boolean sent(String path, String key, String value) {
        synchronized (server.log) {
            for (Request r : server.log) {
                if (r.path.equals("/" + path) && value.equals(r.params.get(key))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void playsForTheTimedRewardAndMyGamesListsIt() {
        Store.User user = login();
        GameX5WebViewActivity a = play(GameX5WebViewActivity.class, "101");
        WebView page = page(a.web_wx_game);
        assertEquals(ApiClient.url("h5game/101.html"), shadowOf(page).getLastLoadedUrl());

        loaded(page);
        settle("the round", () -> a.viewContorl.getVisibility() == View.VISIBLE);
        settle("30 seconds played", () -> a.viewContorl.getSecond() == 30);
        click(a.viewContorl);
        settle("the reward dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(50, user.gold);

        GameCenterActivity centre = Robolectric.buildActivity(GameCenterActivity.class).setup().get();
        settle("the tabs", () -> centre.viewPager.getAdapter() != null);
        click(centre.findViewById(R.id.rl_my_game));
        MyGameFragment mine = null;
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            mine = f instanceof MyGameFragment ? (MyGameFragment) f : mine;
        }
        MyGameFragment myGames = mine;
        settle("my games", () -> myGames.recycleView.getAdapter().getItemCount() == 1);
    }

    @Test
    public void inGameAdIsLoadedAndItsClickReported() throws Exception {
        login();
        GameX5WebViewActivity a = play(GameX5WebViewActivity.class, "101");
        WebView page = page(a.web_wx_game);
        loaded(page);
        fromPage(page, "{\"handlerName\":\"playAd\",\"data\":\"\"}");
        settle("the ad click report", () -> sent("api/ad/click", "game_id", "101"));
    }

    @Test
    public void pageThatFailsToLoadStartsNoRound() {
        login();
        GameX5WebViewActivity a = play(GameX5WebViewActivity.class, "104");
        WebView page = page(a.web_wx_game);
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "offline", ApiClient.url("h5game/104.html"));
        assertEquals(View.GONE, a.viewContorl.getVisibility());
        assertFalse(sent("api/game/play", "game_id", "104"));
    }
}
