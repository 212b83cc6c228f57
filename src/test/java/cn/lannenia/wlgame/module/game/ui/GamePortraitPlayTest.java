/*
 * Plays the portrait game screen through the same GameUi steps and follows its reward dialog into
 * the reward video. At 30 seconds the round pays 50 gold. A tap on the dialog's video slot makes
 * one claim at the inspire route and opens KuaiMaRewardFragment. Closing the player after watching
 * makes a second claim, but the balance rises by GameRoutes.INSPIRE_GOLD only once. A video error
 * closes the player without a second claim, playAd reports an ad click for the game, and a failed
 * page load starts no round and sends no play report.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import apiserver.GameRoutes;
import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.component.dialog.KuaiMaRewardFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static cn.lannenia.wlgame.module.game.ui.GameUi.click;
import static cn.lannenia.wlgame.module.game.ui.GameUi.count;
import static cn.lannenia.wlgame.module.game.ui.GameUi.fragment;
import static cn.lannenia.wlgame.module.game.ui.GameUi.fromPage;
import static cn.lannenia.wlgame.module.game.ui.GameUi.loaded;
import static cn.lannenia.wlgame.module.game.ui.GameUi.page;
import static cn.lannenia.wlgame.module.game.ui.GameUi.play;
import static cn.lannenia.wlgame.module.game.ui.GameUi.sent;
import static cn.lannenia.wlgame.module.game.ui.GameUi.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GamePortraitPlayTest extends AppTestBase {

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
        // 看视频再领: the round's reward video pays once; the claim after the video is refused
        View video = ShadowDialog.getLatestDialog().findViewById(R.id.rl_video_parent);
        settle("the reward video slot", () -> video.getVisibility() == View.VISIBLE);
        // claims is read before the tap, so the wait counts only this dialog's requests: one on
        // the tap and one after the close, claims + 2.
        int claims = count("api/game/inspire");
        click(video);
        ViewGroup player = (ViewGroup) fragment(a, KuaiMaRewardFragment.class).getView();
        // The close control is the last child of the fragment's root; it turns visible only once
        // the video has played, which settle's clock advance provides.
        View close = player.getChildAt(player.getChildCount() - 1);
        settle("the video watched", () -> close.getVisibility() == View.VISIBLE);
        click(close);
        settle("the second claim", () -> count("api/game/inspire") == claims + 2);
        // One claim pays: 50 from the round plus INSPIRE_GOLD once.
        assertEquals(50 + GameRoutes.INSPIRE_GOLD, user.gold);

        GameCenterActivity centre = Robolectric.buildActivity(GameCenterActivity.class).setup().get();
        settle("the tabs", () -> centre.viewPager.getAdapter() != null);
        click(centre.findViewById(R.id.rl_my_game));
        MyGameFragment myGames = fragment(centre, MyGameFragment.class);
        settle("my games", () -> myGames.recycleView.getAdapter().getItemCount() == 1);
    }

    @Test
    public void rewardVideoThatFailsToPlayClosesWithoutAClaim() {
        login();
        GameX5WebViewActivity a = play(GameX5WebViewActivity.class, "101");
        loaded(page(a.web_wx_game));
        settle("30 seconds played", () -> a.viewContorl.getSecond() == 30);
        click(a.viewContorl);
        settle("the reward dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View video = ShadowDialog.getLatestDialog().findViewById(R.id.rl_video_parent);
        settle("the reward video slot", () -> video.getVisibility() == View.VISIBLE);
        int claims = count("api/game/inspire");
        click(video);
        settle("the tap's claim", () -> count("api/game/inspire") == claims + 1);
        // The player is the root's first child; its error listener is fired the way a MediaPlayer
        // error would fire it.
        VideoView player = (VideoView) ((ViewGroup) fragment(a, KuaiMaRewardFragment.class).getView()).getChildAt(0);
        shadowOf(player).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        // Twenty seconds of main-looper time pass, so any delayed close has run before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull("the player closed", fragment(a, KuaiMaRewardFragment.class));
        // The count has not moved past the tap's claim, so the failed video made no claim.
        assertEquals(claims + 1, count("api/game/inspire"));
    }

    @Test
    public void inGameAdIsLoadedAndItsClickReported() throws Exception {
        login();
        GameX5WebViewActivity a = play(GameX5WebViewActivity.class, "101");
        WebView page = page(a.web_wx_game);
        loaded(page);
        // playAd with empty data leads to an ad click report tagged with this game's id.
        fromPage(page, "{\"handlerName\":\"playAd\",\"data\":\"\"}");
        settle("the ad click report", () -> sent("api/ad/click", "game_id", "101"));
    }

    @Test
    public void pageThatFailsToLoadStartsNoRound() {
        login();
        GameX5WebViewActivity a = play(GameX5WebViewActivity.class, "104");
        WebView page = page(a.web_wx_game);
        // After the load error the counter stays hidden and no play report names game 104.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "offline", ApiClient.url("h5game/104.html"));
        assertEquals(View.GONE, a.viewContorl.getVisibility());
        assertFalse(sent("api/game/play", "game_id", "104"));
    }
}
