/*
 * Drives BannerAdModule and RewardedVideoAd the way a game's script would, against a GameActivity
 * that records every event the modules send back. Before each test, the shared AdManager is given
 * one blank video config, the skip count is set to 0 and a fresh activity is built. A test that
 * needs another video source calls useVideoSource again before it creates its module. Work the
 * modules post to the main thread only runs inside idle(), so each test calls idle() before
 * asserting on the recorded events. The tests then compare the event list in order, and check the
 * container's views, the ad_op in the report URLs and the coin balance.
 */
package com.vallavan.lib.leto.api.banner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.leto.game.base.ad.AdManager;
import com.leto.game.base.ad.bean.AdConfig;
import com.leto.game.base.db.LoginControl;
import com.leto.game.base.http.HttpCallbackDecode;
import com.vallavan.lib.leto.config.AppConfig;
import com.vallavan.lib.leto.interfaces.IApiCallback;
import com.vallavan.lib.leto.main.IntegralDownloadTaskActivity;
import com.vallavan.lib.leto.main.LetoActivity;
import com.vallavan.lib.leto.mgc.bean.GetUserCoinResultBean;
import com.vallavan.lib.leto.mgc.util.MGCApiUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The container's part, as a game's JavaScript drives the ad modules: create, load, show, hide and
 * destroy, printing the events the modules send back to the game.
 * Run: mvn -B -q test -Dtest=ContainerExampleTest
 */
@RunWith(RobolectricTestRunner.class)
public class ContainerExampleTest {
    /**
     * Both strings are shaped as GameActivity records them, event name plus a space plus params;
     * isEnded true is the close of a video watched to its end.
     */
    private static final String LOAD = "onAppRewardedVideoAdLoad {}";
    private static final String REWARD = "onAppRewardedVideoAdClose {\"isEnded\":true}";

    /** The game screen: prints and keeps each event sent to the game. */
    public static class GameActivity extends LetoActivity {
        /**
         * The tests read this only after idle(), so events posted to the main thread are already
         * in it.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void notifyServiceSubscribeHandler(String event, String params, int pageId) {
            System.out.println("event  " + event + " " + params);
            events.add(event + " " + params);
        }
    }

    /**
     * Only prints; no test asserts on what the modules answer.
     */
    private final IApiCallback answer = result -> System.out.println("answer " + result);
    private GameActivity game;

    @Before
    public void openGame() {
        useVideoSource(AdConfig.blank());
        LoginControl.setSkipAdNum(0);
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    private static void useVideoSource(AdConfig config) {
        // AdManager is a process-wide singleton, so the list is cleared first; without that,
        // configs from an earlier test would stay and videoConfigs would hold more than this one.
        AdManager.getInstance().videoConfigs.clear();
        AdManager.getInstance().videoConfigs.add(config);
    }

    /** As the game screen (a Context) makes it, so the module finds the ad container. */
    private RewardedVideoAd newVideoAd() {
        return new RewardedVideoAd((Context) game, new AppConfig("game1"));
    }

    /** Runs what the modules and the ad stand-ins posted to the main thread. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerShowHideAndRewardedVideo() {
        BannerAdModule banner = new BannerAdModule(game, new AppConfig("game1"));
        // Create and show queue the banner; its onAppBannerAdLoad only arrives after idle(). Hide
        // then hides only the banner view, and destroy hides the whole container. Neither sends an
        // event, which is why the list at the end holds just three entries.
        banner.create("BannerAd_create", "{}", answer);
        banner.show("BannerAd_show", "{}", answer);
        idle();
        ViewGroup adContainer = game.getAdContainer();
        assertEquals(View.VISIBLE, adContainer.getVisibility());
        assertEquals(View.VISIBLE, adContainer.getChildAt(0).getVisibility());
        banner.hide("BannerAd_hide", "{}", answer);
        assertEquals(View.GONE, adContainer.getChildAt(0).getVisibility());
        banner.destroy("BannerAd_destroy", "{}", answer);
        assertEquals(View.GONE, adContainer.getVisibility());

        RewardedVideoAd video = newVideoAd();
        video.create("RewardedVideoAd_create", "{}", answer);
        // Load followed by idle() records LOAD, then show followed by idle() records REWARD,
        // giving the last two entries of the expected list.
        video.load("RewardedVideoAd_load", "{}", answer);
        idle();
        video.show("RewardedVideoAd_show", "{}", answer);
        idle();
        assertEquals(Arrays.asList("onAppBannerAdLoad {}", LOAD, REWARD), game.events);
    }

    /** The ad_op that a report URL's mgc parameter carries. */
    private static int adOp(String url) throws Exception {
        // The offset 5 skips the five characters of "?mgc=", and everything after that to the end
        // of the URL is taken. The value is URL-decoded, then Base64-decoded into a JSON object
        // whose ad_op is read.
        String mgc = URLDecoder.decode(url.substring(url.indexOf("?mgc=") + 5), "utf-8");
        return new JSONObject(new String(Base64.getDecoder().decode(mgc), "utf-8")).getInt("ad_op");
    }

    @Test
    public void showAndClickReportsCarryTheirOwnOperation() throws Exception {
        BannerAdModule banner = new BannerAdModule(game, new AppConfig("game1"));
        banner.show("BannerAd_show", "{}", answer);
        RewardedVideoAd video = newVideoAd();
        video.load("RewardedVideoAd_load", "{}", answer);
        idle();
        // Expose reports carry ad_op 1 and click reports ad_op 2, the same for the banner and the
        // video ad.
        assertEquals(1, adOp(banner.mgcAd.mgcExposeReportUrl));
        assertEquals(2, adOp(banner.mgcAd.mgcClickReportUrl));
        assertEquals(1, adOp(video.ad.mgcExposeReportUrl));
        assertEquals(2, adOp(video.ad.mgcClickReportUrl));
    }

    @Test
    public void aSecondLoadWhileOneRunsStartsNoOther() {
        BannerAdModule banner = new BannerAdModule(game, new AppConfig("game1"));
        banner.show("BannerAd_show", "{}", answer);
        // This compares by reference: the show after a hide must reuse the banner object, not
        // build a new one.
        Object firstBanner = banner.ad;
        banner.hide("BannerAd_hide", "{}", answer);
        banner.show("BannerAd_show", "{}", answer);
        assertSame(firstBanner, banner.ad);

        RewardedVideoAd video = newVideoAd();
        video.load("RewardedVideoAd_load", "{}", answer);
        Object firstVideo = video.videoAd;
        // The second load comes while the first is still queued (no idle() between them). It keeps
        // the same videoAd, so after idle() only one LOAD is recorded and the container holds just
        // the banner as its one child.
        video.load("RewardedVideoAd_load", "{}", answer);
        assertSame(firstVideo, video.videoAd);
        idle();
        assertEquals(Arrays.asList("onAppBannerAdLoad {}", LOAD), game.events);
        assertEquals(1, game.getAdContainer().getChildCount());
    }

    @Test
    public void showBeforeLoadShowsOnceTheAdArrives() {
        RewardedVideoAd video = newVideoAd();
        // Both shows come before any load. The expected list holds one LOAD and one REWARD, so the
        // second show starts no second playback.
        video.show("RewardedVideoAd_show", "{}", answer);
        video.show("RewardedVideoAd_show", "{}", answer);
        idle();
        assertEquals(Arrays.asList(LOAD, REWARD), game.events);
    }

    @Test
    public void serverVideoPlaysInTheDialogAndClosingItEarlyIsASkip() {
        AdConfig server = AdConfig.blank();
        // A type-2 config makes the video play in a dialog, which ShadowDialog.getLatestDialog
        // then returns.
        server.type = 2;
        useVideoSource(server);
        RewardedVideoAd video = newVideoAd();
        video.show("RewardedVideoAd_show", "{}", answer);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The view with id 99995 only serves to reach its LinearLayout parent. That parent's last
        // child is clicked as the control that closes the dialog before the end, which gives the
        // close with isEnded false between the background/hide and foreground/show events.
        LinearLayout root = (LinearLayout) dialog.findViewById(99995).getParent();
        root.getChildAt(root.getChildCount() - 1).performClick();
        idle();
        assertEquals(Arrays.asList("onAppEnterBackground {\"mode\":\"hang\"}", "onAppHide {}",
                "onAppRewardedVideoAdClose {\"isEnded\":false}", "onAppEnterForeground {}",
                "onAppShow {\"appId\":\"game1\",\"scene\":0}"), game.events);
    }

    @Test
    public void aFinishedTaskAddsItsCoins() {
        AdConfig task = AdConfig.blank();
        // A type-4 config starts a task screen for result, with request code 64. Finishing the
        // task should raise the user's coins by task_success_coins, here 5.
        task.type = 4;
        task.task_success_coins = 5;
        useVideoSource(task);
        int before = coins();
        RewardedVideoAd video = newVideoAd();
        video.load("RewardedVideoAd_load", "{}", answer);
        idle();
        video.show("RewardedVideoAd_show", "{}", answer);
        idle();

        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(64, started.requestCode);
        // The task screen is built from the captured intent. Its content's first child is the
        // button that finishes the task. Its result code and intent are then passed to
        // video.onActivityResult by hand, so the test supplies that step itself.
        Activity taskScreen = Robolectric.buildActivity(IntegralDownloadTaskActivity.class, started.intent).setup().get();
        Button done = (Button) ((ViewGroup) taskScreen.findViewById(android.R.id.content)).getChildAt(0);
        done.performClick();
        Intent result = shadowOf(taskScreen).getResultIntent();
        video.onActivityResult(64, shadowOf(taskScreen).getResultCode(), result);
        idle();

        assertEquals(before + 5, coins());
        // the close is sent twice: at once, and again through the main thread
        assertEquals(Arrays.asList(LOAD, REWARD, "onAppEnterForeground {}",
                "onAppShow {\"appId\":\"game1\",\"scene\":0}", REWARD), game.events);
    }

    private int coins() {
        // The one-element array lets the anonymous callback write the balance. It stays -1 if no
        // success callback ran by the time idle() returns.
        int[] coins = {-1};
        MGCApiUtil.getUserCoin(game, new HttpCallbackDecode<GetUserCoinResultBean>(game, null) {
            @Override
            public void onDataSuccess(GetUserCoinResultBean data) {
                coins[0] = data.coins;
            }
        });
        idle();
        return coins[0];
    }
}
