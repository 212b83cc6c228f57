/*
 * Shows MainVideoFragment in a BaseActivity and drives the feed through the server: the first
 * video plays and its progress ring pays the video's coins, a draw ad slot plays its ad, and
 * sharing asks for storage permission before saving the cover. Waits that depend on the ring's
 * timing advance the main looper by one second on each poll. One test replaces the video list
 * route and re-registers the VideoRoutes handlers in a finally block, so later tests get the
 * default routes.
 */
package cn.lannenia.wlgame.module.main;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;
import apiserver.Store;
import apiserver.VideoRoutes;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.base.ui.BaseActivity;
import cn.lannenia.wlgame.module.main.adapter.MainVideoAdapter;
import cn.lannenia.wlgame.module.main.ui.MainVideoFragment;
import cn.lannenia.wlgame.other.widget.VideoProgressView;
import cn.lannenia.wlgame.other.widget.WeRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video feed screen in an activity: pages, plays, ads in the list, browse rewards, sharing. */
public class VideoFragmentTest extends AppTestBase {
    BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    MainVideoFragment fragment = new MainVideoFragment();

    RecyclerView list() {
        // The refresh wrapper holds the actual RecyclerView.
        return ((WeRefreshRecyclerView) activity.findViewById(R.id.video_play_recycler_view)).getRecyclerView();
    }

    void show() {
        // Attaches synchronously; the first page loads on its own afterwards, so tests wait on the
        // adapter count.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void feedPlaysTheFirstVideoAndPaysTheWatchedRing() {
        Store.User user = login();
        show();
        waitFor("first page", () -> list().getAdapter().getItemCount() == 10);
        MainVideoAdapter.VideoBaseHolder first = (MainVideoAdapter.VideoBaseHolder) list().findViewHolderForAdapterPosition(0);
        waitFor("playing", () -> first.mVideoView.isPlaying());
        VideoProgressView ring = activity.findViewById(R.id.progress_view);
        waitFor("ring started", ring::isStarted);
        // the ring runs while the video plays; a full ring is reported and pays the video's coins
        waitFor("coins", () -> {
            // Each poll advances the clock one second so the ring can fill; gold reaching 10 shows
            // the full ring was reported and paid.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return user.gold == 10;
        });
        // The reward label shows the paid amount.
        waitFor("reward shown", () -> "+10".contentEquals(((TextView) activity.findViewById(R.id.tv_reward_count)).getText()));
    }

    static Map<String, Object> gameVideo(String id) {
        return ApiServer.map("type", "game_video", "data", ApiServer.map("item_id", id, "game_id", id, "title", "视频" + id,
                "source", "wlbox", "play_url", "http://127.0.0.1/video/" + id + ".mp4", "screen_direction", "VERTICAL"));
    }

    @Test
    public void aVideoWhoseIdEndsWithARewardedOnesStillPaysItsRing() {
        Store.User user = login();
        // Only page 1 returns the two videos, 42 and 142; every other page is empty, so the list
        // ends at two rows.
        server.on("api/video/list", r -> ApiServer.ok(r.param("page_no").equals("1")
                ? List.of(gameVideo("42"), gameVideo("142")) : List.of()));
        try {
            show();
            waitFor("the videos", () -> list().getAdapter().getItemCount() == 2);
            waitFor("the first video's coins", () -> {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return user.gold == 10;
            });
            // The second video's own ring must pay too, taking gold from 10 to 20.
            list().smoothScrollToPosition(1);
            waitFor("the second video's coins", () -> {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return user.gold == 20;
            });
        } finally {
            // Restores the default video routes even when a wait fails, replacing the override set
            // above.
            new VideoRoutes().register(server);
        }
    }

    void share() {
        // Opens the share dialog and taps the share target, which starts the storage permission
        // request.
        fragment.onShareRequested();
        shadowOf(org.robolectric.shadows.ShadowDialog.getLatestDialog()).clickOn(R.id.tv_share_weixin);
    }

    @Test
    public void aDrawAdSlotPlaysTheKuaimaAd() {
        login();
        show();
        waitFor("first page", () -> list().getAdapter().getItemCount() == 10);
        list().scrollToPosition(4);
        waitFor("ad row", () -> list().findViewHolderForAdapterPosition(4) instanceof MainVideoAdapter.VideoKmAdHolder);
        MainVideoAdapter.VideoKmAdHolder ad = (MainVideoAdapter.VideoKmAdHolder) list().findViewHolderForAdapterPosition(4);
        waitFor("kuaima ad", () -> ad.mVideoView.getVideoUri() != null);
        assertEquals("http://127.0.0.1/ad/km-5.mp4", ad.mVideoView.getVideoUri().toString());
    }

    @Test
    public void sharingWithStorageRefusedSavesNothing() {
        login();
        show();
        waitFor("first page", () -> list().getAdapter().getItemCount() == 10);
        share();
        // The permission library's headless fragment is found by its tag and handed a denied
        // result (-1) for storage, which must produce the need-storage toast.
        com.tbruyelle.rxpermissions.RxPermissionsFragment asker = (com.tbruyelle.rxpermissions.RxPermissionsFragment)
                activity.getFragmentManager().findFragmentByTag("RxPermissions");
        asker.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals(activity.getString(R.string.homepage_txt_need_storage), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingWithStorageGrantedSavesTheCover() {
        login();
        // Granted before show, so sharing goes straight to saving without a permission answer.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        show();
        waitFor("first page", () -> list().getAdapter().getItemCount() == 10);
        share();
        // The first video's cover is expected as 1.jpg in the public downloads directory.
        java.io.File cover = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "1.jpg");
        waitFor("cover saved", cover::exists);
    }
}
