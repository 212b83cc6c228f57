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
import cn.lannenia.wlgame.component.dialog.ExitGameDialog;
import cn.lannenia.wlgame.component.dialog.ExitRewardDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import static cn.lannenia.wlgame.module.game.ui.GameUi.click;
import static cn.lannenia.wlgame.module.game.ui.GameUi.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GamePlayTest extends AppTestBase {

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
    public void landscapeGamePlaysForTheTimedRewardAndMyGamesListsIt() {
        Store.User user = login();
        GameX5HorizontalWebViewActivity a = play(GameX5HorizontalWebViewActivity.class, "102");
        WebView page = page(a.webView);
        assertEquals(ApiClient.url("h5game/102.html"), shadowOf(page).getLastLoadedUrl());

        loaded(page);
        settle("the round", () -> a.viewContorl.getVisibility() == View.VISIBLE);
        settle("30 seconds played", () -> a.viewContorl.getSecond() == 30);
        click(a.viewContorl);
        settle("the reward dialog", () -> ShadowDialog.getLatestDialog() instanceof ExitGameDialog
                && ShadowDialog.getLatestDialog().isShowing());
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
    public void leavingEarlyOffersTheSecondsLeft() {
        Store.User user = login();
        GameX5HorizontalWebViewActivity a = play(GameX5HorizontalWebViewActivity.class, "107");
        loaded(page(a.webView));
        settle("the round", () -> a.viewContorl.getVisibility() == View.VISIBLE);
        settle("10 seconds played", () -> a.viewContorl.getSecond() == 10);
        click(a.viewContorl);
        settle("the exit dialog", () -> ShadowDialog.getLatestDialog() instanceof ExitRewardDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, user.gold);
        assertTrue(sent("api/game/play", "game_len", "10"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_exit));
        assertTrue(a.isFinishing());
    }

    @Test
    public void bridgeTakesScoresAndAnswersUnknownCalls() throws Exception {
        login();
        GameX5HorizontalWebViewActivity a = play(GameX5HorizontalWebViewActivity.class, "102");
        WebView page = page(a.webView);
        loaded(page);

        fromPage(page, "{\"handlerName\":\"pushScore\",\"data\":\"120\"}");
        settle("the score", () -> sent("api/game/ranking/add", "score", "120"));

        fromPage(page, "{\"handlerName\":\"getUserInfo\",\"data\":\"\",\"callbackId\":\"cb_7\"}");
        settle("the answer", () -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("cb_7"));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("404"));
    }

    @Test
    public void landscapePageThatFailsToLoadIsReloaded() {
        login();
        GameX5HorizontalWebViewActivity h = play(GameX5HorizontalWebViewActivity.class, "102");
        WebView landscape = page(h.webView);
        shadowOf(landscape).getWebViewClient().onReceivedError(landscape, -2, "offline", ApiClient.url("h5game/102.html"));
        assertEquals(1, shadowOf(landscape).getReloadInvocations());
        assertEquals(View.GONE, h.viewContorl.getVisibility());
    }
}
