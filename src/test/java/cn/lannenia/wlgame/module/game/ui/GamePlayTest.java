/*
 * Plays the landscape game screen through the GameUi steps. play opens it on the game's page URL,
 * loaded fires onPageFinished, and settle moves the main looper so the play-time counter in
 * viewContorl runs. Tapping the counter at 30 seconds pays 50 gold and shows ExitGameDialog.
 * Tapping it at 10 seconds shows ExitRewardDialog, pays nothing and reports the 10 seconds. Other
 * tests post bridge messages into the page's JavaScript interface and fire a load error to check
 * the reload.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.view.View;
import android.webkit.WebView;

import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.component.dialog.ExitGameDialog;
import cn.lannenia.wlgame.component.dialog.ExitRewardDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static cn.lannenia.wlgame.module.game.ui.GameUi.click;
import static cn.lannenia.wlgame.module.game.ui.GameUi.fragment;
import static cn.lannenia.wlgame.module.game.ui.GameUi.fromPage;
import static cn.lannenia.wlgame.module.game.ui.GameUi.loaded;
import static cn.lannenia.wlgame.module.game.ui.GameUi.page;
import static cn.lannenia.wlgame.module.game.ui.GameUi.play;
import static cn.lannenia.wlgame.module.game.ui.GameUi.sent;
import static cn.lannenia.wlgame.module.game.ui.GameUi.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GamePlayTest extends AppTestBase {

    @Test
    public void landscapeGamePlaysRoundsForTheTimedRewardAndMyGamesListsIt() {
        Store.User user = login();
        GameX5HorizontalWebViewActivity a = play(GameX5HorizontalWebViewActivity.class, "102");
        // page unwraps the BridgeWebView to the system WebView, whose shadow records loaded URLs
        // and evaluated scripts.
        WebView page = page(a.webView);
        assertEquals(ApiClient.url("h5game/102.html"), shadowOf(page).getLastLoadedUrl());

        // The round starts from the page-finished callback; the failed-load test shows that no
        // round starts without it.
        loaded(page);
        settle("the round", () -> a.viewContorl.getVisibility() == View.VISIBLE);
        settle("30 seconds played", () -> a.viewContorl.getSecond() == 30);
        click(a.viewContorl);
        settle("the reward dialog", () -> ShadowDialog.getLatestDialog() instanceof ExitGameDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // 50 gold for the first 30 seconds; the second round's 30 seconds pay another 50, giving
        // 100.
        assertEquals(50, user.gold);
        // the next round counts from 0 as the first did
        settle("30 seconds of the next round", () -> a.viewContorl.getSecond() == 30);
        click(a.viewContorl);
        settle("the next round's coins", () -> user.gold == 100);

        // The played game then shows as the single entry in the centre's my-games tab, taken from
        // the server's history.
        GameCenterActivity centre = Robolectric.buildActivity(GameCenterActivity.class).setup().get();
        settle("the tabs", () -> centre.viewPager.getAdapter() != null);
        click(centre.findViewById(R.id.rl_my_game));
        MyGameFragment myGames = fragment(centre, MyGameFragment.class);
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
        // The play report carries game_len 10, the seconds actually played, although no gold is
        // paid.
        assertTrue(sent("api/game/play", "game_len", "10"));
        // The dialog's exit row finishes the game screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_exit));
        assertTrue(a.isFinishing());
    }

    @Test
    public void bridgeTakesScoresAndAnswersUnknownCalls() throws Exception {
        login();
        GameX5HorizontalWebViewActivity a = play(GameX5HorizontalWebViewActivity.class, "102");
        WebView page = page(a.webView);
        loaded(page);

        // fromPage calls the bridge channel's send method by reflection with the JSON the page
        // script would post; pushScore passes data on as the score of the ranking request.
        fromPage(page, "{\"handlerName\":\"pushScore\",\"data\":\"120\"}");
        settle("the score", () -> sent("api/game/ranking/add", "score", "120"));

        // An unknown handler with a callbackId is answered by evaluated JavaScript that names cb_7
        // and carries 404.
        fromPage(page, "{\"handlerName\":\"getUserInfo\",\"data\":\"\",\"callbackId\":\"cb_7\"}");
        settle("the answer", () -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("cb_7"));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("404"));
    }

    @Test
    public void landscapePageThatFailsToLoadIsReloaded() {
        login();
        GameX5HorizontalWebViewActivity h = play(GameX5HorizontalWebViewActivity.class, "102");
        WebView landscape = page(h.webView);
        // A load error on the landscape page triggers exactly one reload and leaves the counter
        // hidden.
        shadowOf(landscape).getWebViewClient().onReceivedError(landscape, -2, "offline", ApiClient.url("h5game/102.html"));
        assertEquals(1, shadowOf(landscape).getReloadInvocations());
        assertEquals(View.GONE, h.viewContorl.getVisibility());
    }
}
