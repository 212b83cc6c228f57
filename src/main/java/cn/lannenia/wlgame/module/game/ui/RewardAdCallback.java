/*
 * Handles the daily-limit dialog's events on the portrait game screen. Closing posts a
 * CloseGameEvent, finishes the activity and reports -103 with type 3. A dismiss only reports -101.
 * An ad to show is played by the activity's adHelper, or, when AdData arrives, in a
 * KuaiMaRewardFragment whose close listener keeps this callback and the slot.
 */
package cn.lannenia.wlgame.module.game.ui;

import cn.lannenia.wlgame.common.event.CloseGameEvent;
import cn.lannenia.wlgame.component.dialog.KuaiMaRewardFragment;
import cn.lannenia.wlgame.component.dialog.listener.AdCallback;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.sdk.ad.data.AdDataWrapper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The portrait game screen's callback of the daily-limit dialog (type 3): closing it leaves the
 * game; a rewarded ad watched in it claims the reward.
 */
class RewardAdCallback implements AdCallback {
    final GameX5WebViewActivity activity;

    RewardAdCallback(GameX5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCloseDialog() {
        EventBus.getDefault().post(new CloseGameEvent());
        activity.finish();
        // JSONObject.put declares JSONException, hence the try; any failure is swallowed, and
        // since finish has already run, the game still closes.
        try {
            JSONObject object = new JSONObject();
            object.put("type", "3");
            StatisticsReporter.report(activity, -103, 4, "", object.toString(), "");
        } catch (Exception e) {
        }
    }

    @Override
    public void onDismiss(boolean autoClose) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", "3");
            StatisticsReporter.report(activity, -101, 4, "", object.toString(), "");
        } catch (Exception e) {
        }
    }

    @Override
    public void onAdCallback(AdItemBean itemBean) {
        activity.onAdCallback(itemBean);
    }

    @Override
    public void showAd(AdData data, AdItemBean itemBean) {
        // With no AdData, adHelper shows the ad for itemBean itself; otherwise the given data is
        // wrapped for the fragment to display.
        if (data == null) {
            activity.adHelper.show(activity, itemBean);
        } else {
            KuaiMaRewardFragment adFragment = new KuaiMaRewardFragment();
            adFragment.setAdData(new AdDataWrapper(data));
            // RewardAdCloseListener keeps this callback and itemBean so the fragment's events can
            // be tied back to the same slot.
            adFragment.setListener(new RewardAdCloseListener(this, itemBean));
            adFragment.show(activity.getSupportFragmentManager(), "");
        }
    }
}
