/*
 * Drives the drink-water screen, which shows eight cups in a RecyclerView. A tap on the next cup
 * pays 30 gold, posts one RefreshEvent and shows RewardDialog. The dialog's video entry starts
 * RewardVideoActivity for a result, and that result, passed back by hand, pays 50 more and shows
 * RewardNormalDialog. A cup out of turn is refused with a toast, no gold and no shown dialog. The
 * test instance registers on the default EventBus only while it counts refresh events.
 */
package cn.lannenia.wlgame.module.gold.ui;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.dialog.RewardDialog;
import cn.lannenia.wlgame.component.dialog.RewardNormalDialog;
import cn.lannenia.wlgame.core.event.RefreshEvent;
import cn.lannenia.wlgame.module.rewardvideo.ui.RewardVideoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drink water: the day's cups, drinking the next one, the reward dialog and the extra gold after the reward video. */
public class DrinkWaterActivityTest extends AppTestBase {
    /**
     * Counts RefreshEvents while this test is registered on the default EventBus; one drunk cup
     * should post exactly one.
     */
    private int refreshes;

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        refreshes++;
    }

    private static View cup(DrinkWaterActivity a, int index) {
        // findViewHolderForAdapterPosition returns null for positions not yet laid out, so the
        // wait covers both the 8 items and the bound holder at index.
        waitFor("the cups", () -> a.recycleView.getAdapter().getItemCount() == 8
                && a.recycleView.findViewHolderForAdapterPosition(index) != null);
        return a.recycleView.findViewHolderForAdapterPosition(index).itemView;
    }

    @Test
    public void drinksACupAndTakesTheExtraGold() {
        Store.User user = login();
        EventBus.getDefault().register(this);
        DrinkWaterActivity a = Robolectric.buildActivity(DrinkWaterActivity.class).setup().get();
        cup(a, 0).performClick();
        waitFor("the reward dialog", () -> ShadowDialog.getLatestDialog() instanceof RewardDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(30, user.gold);
        assertEquals(1, refreshes);
        waitFor("the count", () -> "1".equals(a.tvNowCount.getText().toString()));
        // Unregistered once the count is checked, so events from the video step are not counted.
        EventBus.getDefault().unregister(this);

        // the double reward: the dialog's video entry starts the reward video screen, whose result pays the extra gold
        View entry = ShadowDialog.getLatestDialog().findViewById(R.id.rl_video_parent);
        waitFor("the video entry", () -> entry.getVisibility() == View.VISIBLE);
        // Every media source reports a 3000 ms length, so the 3 seconds idled below let the video
        // run to its end before the close tap.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        entry.performClick();
        waitFor("the reward video", () -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RewardVideoActivity.class.getName(), started.intent.getComponent().getClassName());
        // The screen asks for request code 4; receiveResult below passes the same started intent
        // so the result reaches that request.
        assertEquals(4, started.requestCode);
        RewardVideoActivity video = Robolectric.buildActivity(RewardVideoActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        video.findViewById(R.id.fl_close).performClick();
        // No gold moves when the video screen closes; the extra arrives only when the result
        // reaches the drink screen: 30 + 50 = 80.
        assertEquals(30, user.gold);
        shadowOf(a).receiveResult(started.intent, shadowOf(video).getResultCode(), shadowOf(video).getResultIntent());
        waitFor("the extra gold", () -> ShadowDialog.getLatestDialog() instanceof RewardNormalDialog);
        assertEquals(80, user.gold);
    }

    @Test
    public void aCupOutOfTurnIsRefused() {
        Store.User user = login();
        DrinkWaterActivity a = Robolectric.buildActivity(DrinkWaterActivity.class).setup().get();
        // Cup 2 is out of turn for a user who has drunk none, since the first test's cup 0 is the
        // one that pays.
        cup(a, 2).performClick();
        waitFor("the refusal", () -> "还没到这杯水的时间".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, user.gold);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || !shown.isShowing());
    }
}
