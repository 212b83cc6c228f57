/*
 * Opens each dialog on a plain activity, which is built fresh before each test. It clicks the
 * dialog's views by id, records each callback as text in calls, and compares the whole order at
 * the end. Some tests idle the main looper or move its clock forward for work the dialogs post.
 * The ad-state tests post AdLoadEvent through EventBus, and the TouTiao tests first load a feed ad
 * and idle the looper so that it is delivered.
 */
package cn.lannenia.wlgame.component.dialog;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.event.AdLoadEvent;
import cn.lannenia.wlgame.component.dialog.listener.ActionCallback;
import cn.lannenia.wlgame.component.dialog.listener.AdCallback;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfo;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.module.main.bean.PrivacyPolicyBean;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DialogsTest extends AppTestBase {
    private Activity activity;
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void open() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ActionCallback action() {
        return new ActionCallback() {
            // The confirm text follows the colon, so an empty text is recorded as "confirm:".
            @Override public void onConfirm(String text) { calls.add("confirm:" + text); }
            @Override public void onCancel() { calls.add("cancel"); }
        };
    }

    @Test
    public void logOutAndTeenModeHandTheirButtonsOn() {
        LogOutDialog logOut = new LogOutDialog(activity);
        logOut.setCallback(action());
        logOut.show();
        // tv_ok confirms and also closes the log-out dialog.
        logOut.findViewById(R.id.tv_ok).performClick();
        assertFalse(logOut.isShowing());
        TeenageModeDialog teen = new TeenageModeDialog(activity);
        teen.setCallback(action());
        teen.show();
        // Cancel on the teen-mode dialog gives "cancel". TeenagersDialog has no callback here;
        // tv_ok only closes it.
        teen.findViewById(R.id.tv_cancel).performClick();
        TeenagersDialog teenagers = new TeenagersDialog(activity);
        teenagers.show();
        teenagers.findViewById(R.id.tv_ok).performClick();
        assertFalse(teenagers.isShowing());
        assertEquals("[confirm:, cancel]", calls.toString());
    }

    @Test
    public void updateDialogsShowTheVersionAndAnswer() {
        UpdateVersionDialog update = new UpdateVersionDialog(activity, "v2.0: faster games");
        update.setListener(action());
        update.show();
        assertEquals("v2.0: faster games", ((TextView) update.findViewById(R.id.tv_update_info)).getText().toString());
        // On the update dialog this view confirms; on the forced-update dialog tv_btn_word
        // cancels, which gives the order asserted below.
        update.findViewById(R.id.rl_video_parent).performClick();
        ForceUpdateDialog force = new ForceUpdateDialog(activity, "v3.0");
        force.setUpdateListener(action());
        force.show();
        force.findViewById(R.id.tv_btn_word).performClick();
        assertEquals("[confirm:, cancel]", calls.toString());
    }

    @Test
    public void privacyLinkAndWithdrawDialogsReachTheirListeners() {
        PrivacyPolicyBean bean = new Gson().fromJson("{\"status\":1000,\"data\":{\"title\":\"T\",\"content\":\"C\","
                + "\"left_btn\":\"No\",\"right_btn\":\"Yes\",\"link\":\"http://x/privacy\"}}", PrivacyPolicyBean.class);
        PrivacyPolicyDialog privacy = new PrivacyPolicyDialog(activity, bean);
        privacy.setListener(v -> calls.add("privacy:" + v));
        privacy.show();
        assertEquals("Yes", ((TextView) privacy.findViewById(R.id.tv_agree)).getText().toString());
        // The privacy link passes the bean's link to the listener and keeps the dialog open. Agree
        // closes the dialog without calling the listener.
        privacy.findViewById(R.id.tv_yingsi).performClick();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_agree).performClick();
        assertFalse(privacy.isShowing());

        WithdrawSuccessDialog success = new WithdrawSuccessDialog(activity);
        success.setListener(v -> calls.add("withdrawn"));
        success.show();
        success.findViewById(R.id.btn_ok).performClick();
        WithdrawHelpDialog help = new WithdrawHelpDialog(activity);
        help.show();
        help.findViewById(R.id.btn_ok).performClick();
        // The help dialog has no listener, and its button only closes it.
        assertFalse(help.isShowing());
        assertEquals("[privacy:http://x/privacy, withdrawn]", calls.toString());
    }

    @Test
    public void openPacketShowsItsTextAndOpens() {
        OpenPacketDialog dialog = new OpenPacketDialog(activity);
        // setPacketText and setListener return the dialog, so the calls can be chained up to show.
        dialog.setPacketText("0.3元").setListener(() -> calls.add("open")).show();
        assertEquals("0.3元", ((TextView) dialog.findViewById(R.id.packet_count_txt)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // attached, so Butterknife's click flag resets after the click
        dialog.findViewById(R.id.ivPacketOpen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[open]", calls.toString());
    }

    /** The exit dialog is a card of most of the screen's width, and says what its number is. */
    @Test
    public void exitAdDialogHandsBackContinueOrExit() {
        AdCallback screen = new AdCallback() {
            @Override public void onDismiss(boolean autoClose) { calls.add("continue:" + autoClose); }
            @Override public void onCloseDialog() { calls.add("exit"); }
        };
        // 30 is the number of seconds that must appear inside the row's text.
        ExitAdDialog dialog = new ExitAdDialog(activity, 30);
        dialog.setListener(screen);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The window must be at least 85% of the screen width, for example at least 918 px on a
        // 1080 px display.
        assertTrue(dialog.getWindow().getDecorView().getWidth() >= activity.getResources().getDisplayMetrics().widthPixels * 0.85);
        android.view.ViewGroup row = (android.view.ViewGroup) dialog.findViewById(R.id.tv_rise_number).getParent();
        StringBuilder words = new StringBuilder();
        // The row's children are joined in order and must read as one sentence.
        for (int i = 0; i < row.getChildCount(); i++) words.append(((TextView) row.getChildAt(i)).getText());
        assertEquals("再玩30秒即可领取奖励", words.toString());
        // tv_btn_word reports onDismiss(true). The dialog is shown again before ll_exit reports
        // onCloseDialog.
        dialog.findViewById(R.id.tv_btn_word).performClick();
        dialog.show();
        dialog.findViewById(R.id.ll_exit).performClick();
        assertEquals("[continue:true, exit]", calls.toString());
    }

    @Test
    public void rewardNormalDialogShowsTheRewardAndCloses() {
        RewardBean reward = new Gson().fromJson("{\"status\":1000,\"data\":{\"reward\":120}}", RewardBean.class);
        RewardNormalDialog dialog = new RewardNormalDialog(activity, reward, 3);
        dialog.setListener(new AdCallback() {
            @Override public void onDismiss(boolean autoClose) { calls.add("closed:" + autoClose); }
        });
        dialog.show();
        // The shown count rises over time, so the test polls until it reads the reward of 120.
        waitFor("the gold count to rise to the reward",
                () -> "120".equals(((TextView) dialog.findViewById(R.id.tv_rise_number)).getText().toString()));
        // The button closes the dialog and reports onDismiss(false).
        dialog.findViewById(R.id.tv_btn_word).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[closed:false]", calls.toString());
    }

    @Test
    public void loadingDialogTellsWhenItCloses() {
        LoadSubscriber subscriber = new LoadSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            LoadingDialog dialog = new LoadingDialog(activity);
            dialog.show();
            dialog.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // The subscriber is unregistered even on failure, so it does not collect events from
            // other tests.
            EventBus.getDefault().unregister(subscriber);
        }
        // Dismissing the loading dialog posts a single AdLoadEvent with state 2.
        assertEquals("[2]", subscriber.states.toString());
    }

    @Test
    public void rewardDialogKeepsCloseOffUntilTheCountdownEnds() {
        DrinkWaterBean.DrinkWater info = new DrinkWaterBean.DrinkWater();
        info.setReward(50);
        // A show time of 3 gives the "3s" countdown. Close stays disabled, and rL_close stays
        // gone, until the clock has moved forward 3 seconds.
        info.setShow_dialog_time(3);
        RewardDialog dialog = new RewardDialog(activity);
        dialog.bindDrinkWater(info);
        dialog.show();
        View close = dialog.findViewById(R.id.fl_close);
        assertFalse(close.isEnabled());
        assertEquals(View.GONE, dialog.findViewById(R.id.rL_close).getVisibility());
        assertEquals("3s", ((TextView) dialog.findViewById(R.id.tv_second)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(close.isEnabled());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_count).getVisibility());
        close.performClick();
        assertFalse(dialog.isShowing());
        // Without bindDrinkWater, close is enabled at once and the video entry stays hidden.
        RewardDialog noWait = new RewardDialog(activity);
        noWait.show();
        assertTrue(noWait.findViewById(R.id.fl_close).isEnabled());
        assertEquals("no ad, no video entry", View.GONE, noWait.findViewById(R.id.rl_video_parent).getVisibility());
    }

    @Test
    public void exitAndResumeDialogsFollowTheAdLoadState() {
        ExitGameDialog exit = new ExitGameDialog(activity, "g1");
        exit.show();
        GameResumeDialog resume = new GameResumeDialog(activity);
        resume.show();
        // State 0 shows the loading view, state 2 shows the status image with both dialogs still
        // open, and state 1 closes both dialogs.
        EventBus.getDefault().post(new AdLoadEvent(0));
        for (android.app.Dialog d : new android.app.Dialog[]{exit, resume}) {
            assertEquals(View.VISIBLE, d.findViewById(R.id.loading).getVisibility());
            assertEquals(View.GONE, d.findViewById(R.id.img_status).getVisibility());
        }
        EventBus.getDefault().post(new AdLoadEvent(2));
        for (android.app.Dialog d : new android.app.Dialog[]{exit, resume}) {
            assertEquals(View.GONE, d.findViewById(R.id.loading).getVisibility());
            assertEquals(View.VISIBLE, d.findViewById(R.id.img_status).getVisibility());
            assertTrue(d.isShowing());
        }
        EventBus.getDefault().post(new AdLoadEvent(1));
        assertFalse(exit.isShowing());
        assertFalse(resume.isShowing());
    }

    @Test
    public void exitRewardAndRewardAdDialogsPassAdClicksOn() {
        AdCallback screen = new AdCallback() {
            @Override public void onAdCallback(AdItemBean item) { calls.add("ad:" + item.getMaster_enum()); }
            @Override public void onCloseDialog() { calls.add("exit"); }
        };
        TTAdBean[] ad = new TTAdBean[1];
        // Loading a feed ad and idling the looper puts the first delivered ad into ad[0].
        new TTAdNative(activity).loadFeedAd("9", new TTAdNative.FeedAdListener() {
            @Override public void onError(int code, String message) { }
            @Override public void onFeedAdLoad(List<TTFeedAd> ads) { ad[0] = new TTAdBean(ads.get(0)); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The listener records the item's master_enum, so each ad click adds "ad:TOUTIAO".
        AdItemBean item = new AdItemBean(new Gson().fromJson("{\"master_enum\":\"TOUTIAO\"}", NewAdInfo.class));

        ExitRewardDialog exit = new ExitRewardDialog(activity, 180);
        exit.setAdListener(screen);
        exit.show();
        // 180 appears inside the small-time text on this dialog.
        assertEquals("再玩180秒即可领取奖励",
                ((TextView) exit.findViewById(R.id.tv_time_small)).getText().toString());
        exit.showToutiaoAd(ad[0], item);
        exit.findViewById(R.id.ll_ad_parent).performClick();
        RewardAdDialog reward = new RewardAdDialog(activity);
        reward.setListener(screen);
        reward.show();
        reward.showToutiaoAd(ad[0], item);
        reward.findViewById(R.id.ll_ad_parent).performClick();
        // ll_exit reports onCloseDialog and also closes the exit dialog.
        exit.findViewById(R.id.ll_exit).performClick();
        assertFalse(exit.isShowing());
        assertEquals("[ad:TOUTIAO, ad:TOUTIAO, exit]", calls.toString());
    }

    @Test
    public void rewardDialogToutiaoVideoTakesATap() {
        TTAdBean[] ad = new TTAdBean[1];
        new TTAdNative(activity).loadFeedAd("9", new TTAdNative.FeedAdListener() {
            @Override public void onError(int code, String message) { }
            @Override public void onFeedAdLoad(List<TTFeedAd> ads) { ad[0] = new TTAdBean(ads.get(0)); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        RewardDialog dialog = new RewardDialog(activity);
        dialog.show();
        dialog.showTouTiaoVideo(ad[0], new AdItemBean(new Gson().fromJson("{\"master_enum\":\"TOUTIAO\"}", NewAdInfo.class)));
        // A tap on the TouTiao video leaves the reward dialog open.
        dialog.findViewById(R.id.ll_video_parent).performClick();
        assertTrue(dialog.isShowing());
    }

    public static class LoadSubscriber {
        final List<Integer> states = new ArrayList<>();

        @Subscribe
        public void on(AdLoadEvent event) {
            states.add(event.state);
        }
    }
}
