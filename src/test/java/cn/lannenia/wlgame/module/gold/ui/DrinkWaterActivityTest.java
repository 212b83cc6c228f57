package cn.lannenia.wlgame.module.gold.ui;

import android.app.Dialog;
import android.view.View;

import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.component.dialog.RewardDialog;
import cn.lannenia.wlgame.component.dialog.RewardNormalDialog;
import cn.lannenia.wlgame.core.event.RefreshEvent;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Drink water: the day's cups, drinking the next one, the reward dialog and the extra gold. */
public class DrinkWaterActivityTest extends AppTestBase {
    private int refreshes;

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        refreshes++;
    }

    private static View cup(DrinkWaterActivity a, int index) {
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
        EventBus.getDefault().unregister(this);

        // the reward video's end, as the ad layer reports it
        a.reportRewardCallback(new Gson().fromJson("{\"ad_id\":\"tt-1\",\"master_enum\":\"TOUTIAO\",\"space\":1,\"position\":2}", AdItemBean.class));
        waitFor("the extra gold", () -> ShadowDialog.getLatestDialog() instanceof RewardNormalDialog);
        assertEquals(80, user.gold);
    }

    @Test
    public void aCupOutOfTurnIsRefused() {
        Store.User user = login();
        DrinkWaterActivity a = Robolectric.buildActivity(DrinkWaterActivity.class).setup().get();
        cup(a, 2).performClick();
        waitFor("the refusal", () -> "还没到这杯水的时间".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, user.gold);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || !shown.isShowing());
    }
}
