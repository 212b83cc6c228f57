/*
 * Implements the type 2 popup callbacks for GameX5WebViewActivity and acts on the activity's
 * fields and methods for every step. Closing reports a statistics event tagged with type "2",
 * posts a CloseGameEvent and finishes the activity. Dismissing hides the progress drag view and
 * reports a different event. To show an ad, the item goes to the activity's adHelper, or, when ad
 * data is supplied, a KuaiMaRewardFragment opens and its close is routed back through
 * RewardCloseListenerType2Web.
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
 * @Description 游戏页弹窗回调（type 2）
 */
class AdCallbackType2Web implements AdCallback {

    /**
     * Shared with RewardCloseListenerType2Web, which reads the activity's adHelper through this
     * field when the reward ad closes.
     */
    final GameX5WebViewActivity activity;

    AdCallbackType2Web(GameX5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCloseDialog() {
        // The payload is just {"type":"2"}; any failure while building or reporting it is caught,
        // so the event post and finish() below still run.
        try {
            JSONObject object = new JSONObject();
            object.put("type", "2");
            StatisticsReporter.report(activity, -103, 4, "", object.toString(), "");
        } catch (Exception e) {
        }
        EventBus.getDefault().post(new CloseGameEvent());
        activity.finish();
    }

    @Override
    public void onDismiss(boolean autoClose) {
        activity.viewContorl.hide();
        try {
            JSONObject object = new JSONObject();
            object.put("type", "2");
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
        if (data == null) {
            // With no ad data, the activity's adHelper decides how to show this item.
            activity.adHelper.show(activity, itemBean);
        } else {
            // The fragment's listener keeps this callback and the item, so closing the reward ad
            // calls adHelper.onClose for that same item.
            AdDataWrapper wrapper = new AdDataWrapper(data);
            KuaiMaRewardFragment adFragment = new KuaiMaRewardFragment();
            adFragment.setAdData(wrapper);
            adFragment.setListener(new RewardCloseListenerType2Web(this, itemBean));
            adFragment.show(activity.getSupportFragmentManager(), "");
        }
    }
}
