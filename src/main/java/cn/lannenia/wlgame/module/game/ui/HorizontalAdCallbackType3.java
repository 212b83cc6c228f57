/*
 * Handles the type 3 popup callbacks for GameX5HorizontalWebViewActivity. Closing posts
 * CloseGameEvent, finishes the activity and then reports a statistics event tagged "3". Dismissing
 * only reports an event and, unlike types 1 and 2, leaves the progress drag view as it is. Ad
 * clicks and ad display work as in type 2, with HorizontalRewardCloseListenerType3 passing the
 * reward fragment's close on to adLoader.onClose.
 */
package cn.lannenia.wlgame.module.game.ui;

import cn.lannenia.wlgame.common.event.CloseGameEvent;
import cn.lannenia.wlgame.sdk.ad.data.AdDataWrapper;
import cn.lannenia.wlgame.component.dialog.KuaiMaRewardFragment;
import cn.lannenia.wlgame.component.dialog.listener.AdCallback;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @Description 横屏游戏页弹窗回调（type 3）
 */
class HorizontalAdCallbackType3 implements AdCallback {

    final GameX5HorizontalWebViewActivity activity;

    HorizontalAdCallbackType3(GameX5HorizontalWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCloseDialog() {
        EventBus.getDefault().post(new CloseGameEvent());
        activity.finish();
        // Runs after finish(); finish() only schedules the teardown, so the activity still serves
        // as the report context here.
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
        activity.reportAdClick(itemBean);
    }

    @Override
    public void showAd(AdData adData, AdItemBean itemBean) {
        if (adData == null) {
            // Without ad data, the activity's adLoader shows the item on its own.
            activity.adLoader.show(activity, itemBean);
        } else {
            AdDataWrapper wrapper = new AdDataWrapper(adData);
            KuaiMaRewardFragment adFragment = new KuaiMaRewardFragment();
            adFragment.setAdData(wrapper);
            // Keeps this callback and the item, so the fragment's close is matched back to the
            // same item.
            adFragment.setListener(new HorizontalRewardCloseListenerType3(this, itemBean));
            adFragment.show(activity.getSupportFragmentManager(), "");
        }
    }
}
