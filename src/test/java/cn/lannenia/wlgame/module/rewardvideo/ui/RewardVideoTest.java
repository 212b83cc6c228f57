/*
 * Drives the reward-video screen end to end under Robolectric. An AdLoader fetches a video ad from
 * the test server, and the test registers the ad's video URL with the shadow media player. The
 * screen is then built from the intent that RewardVideoActivity.start issued. The tests check that
 * the close button stays locked until the countdown ends and hands back the right result, that a
 * download tap's click report carries where it was touched, and that ad data without materials or
 * videos is refused. Reports are read from AdRoutes.REPORTS and matched by event or kind and by
 * the logged-in user's uid.
 */
package cn.lannenia.wlgame.module.rewardvideo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import apiserver.AdRoutes;
import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.common.ad.AdListener;
import cn.lannenia.wlgame.common.ad.AdLoader;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfo;
import cn.lannenia.wlgame.other.ad.abbean.AdData;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A reward video the ad layer loaded plays full screen; its close button unlocks when the
 * countdown ends and hands the ad back; the show and play reports reach the stand-in.
 */
public class RewardVideoTest extends AppTestBase {

    /**
     * True once any report in AdRoutes.REPORTS has this event name and the user's uid. The uid is
     * turned into a string because report values are strings.
     */
    private boolean reported(Store.User me, String event) {
        // Iterates while holding the list's own monitor, so code that also locks on it cannot
        // change it during the scan.
        synchronized (AdRoutes.REPORTS) {
            for (Map<String, String> r : AdRoutes.REPORTS) {
                if (event.equals(r.get("event")) && String.valueOf(me.uid).equals(r.get("uid"))) return true;
            }
        }
        return false;
    }

    /** Loads the reward video ad and opens it full screen, as the ad layer's caller does. */
    private RewardVideoActivity openRewardVideo() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A holder the anonymous listener can write into: index 0 takes the AdData and index 1 the
        // AdItemBean. A non-null index 0 ends the wait below.
        Object[] loaded = new Object[2];
        AdLoader loader = new AdLoader(host);
        loader.setAdListener(new AdListener() {
            @Override
            public void onVideoAdLoaded(AdData ad, AdItemBean item) {
                loaded[0] = ad;
                loaded[1] = item;
            }
        });
        // One ad entry parsed from JSON. Its ad_id km-3 is what the close button must later hand
        // back.
        loader.loadAds(Collections.singletonList(new Gson().fromJson(
                "{\"ad_id\":\"km-3\",\"master_enum\":\"DKE\",\"form\":\"VIDEO\"}", NewAdInfo.class)));
        waitFor("the reward video ad", () -> loaded[0] != null);
        AdData ad = (AdData) loaded[0];
        // Follows the first ad, the first material and the first video. An ad lacking any of these
        // would throw here instead of reaching the screen.
        String url = ad.content.ads.get(0).creative.materials.get(0).media.videos.get(0).video.url;
        // Registers the URL with the shadow player as a 3000 ms clip with no preparation delay,
        // which lets the later three-second idle end playback.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));

        RewardVideoActivity.start(host, ad, (AdItemBean) loaded[1]);
        // start launches the screen for a result from the host, so its intent is taken from the
        // host's started-for-result queue and used to build the real screen.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        RewardVideoActivity screen = Robolectric.buildActivity(RewardVideoActivity.class, intent).setup().get();
        // Runs the work the screen posted during setup before the tests inspect it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void rewardVideoPlaysAndUnlocksCloseAfterTheCountdown() {
        Store.User me = login();
        RewardVideoActivity screen = openRewardVideo();
        // The close control starts disabled while the countdown runs.
        assertFalse(screen.flClose.isEnabled());
        waitFor("the start report", () -> reported(me, "video_200") && reported(me, "show"));

        // Advances the main looper by exactly the registered 3000 ms clip length, so the countdown
        // has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.flClose.isEnabled());
        assertEquals(View.VISIBLE, screen.imgClose.getVisibility());
        screen.flClose.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result carries the AdItemBean the loader produced, so its id is the km-3 from the
        // loaded JSON.
        assertEquals("km-3", ((AdItemBean) shadowOf(screen).getResultIntent().getSerializableExtra("AdItemBean")).getAd_id());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDownloadTapReportsWhereItWasTouched() {
        Store.User me = login();
        RewardVideoActivity screen = openRewardVideo();
        View download = screen.findViewById(R.id.tv_download);
        // A down at (12, 34) and an up at (15, 36), 50 ms apart, form one tap on the download
        // view.
        download.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12, 34, 0));
        download.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 15, 36, 0));
        waitFor("the click report", () -> {
            synchronized (AdRoutes.REPORTS) {
                for (Map<String, String> r : AdRoutes.REPORTS) {
                    if ("click".equals(r.get("kind")) && String.valueOf(me.uid).equals(r.get("uid"))) {
                        // Only the first click report for this user is judged. It must carry the
                        // down x and the up y, written as float strings.
                        return "12.0".equals(r.get("down_x")) && "36.0".equals(r.get("up_y"));
                    }
                }
            }
            return false;
        });
    }

    @Test
    public void adDataWithoutMaterialsOrVideosIsRefused() {
        // Two broken creatives: an empty materials list, and a material whose media object has no
        // videos.
        for (String creative : new String[]{"{\"materials\":[]}", "{\"materials\":[{\"media\":{}}]}"}) {
            // The screen reads its ad from these static fields, so setting them and building the
            // activity without an intent is enough to reach the check.
            RewardVideoActivity.adData = new Gson().fromJson("{\"content\":{\"ads\":[{\"creative\":" + creative + "}]}}", AdData.class);
            RewardVideoActivity.adItem = new AdItemBean(new NewAdInfo());
            RewardVideoActivity screen = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
            assertEquals("无效数据", ShadowToast.getTextOfLatestToast());
            assertTrue(screen.isFinishing());
        }
    }
}
