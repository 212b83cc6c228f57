/*
 * Handles the type 1 popup callbacks for GameX5HorizontalWebViewActivity, which only close or
 * dismiss and never show an ad. Closing finishes the activity and then reports a statistics event
 * tagged "1". Dismissing hides the progress drag view and reports another event. Unlike types 2
 * and 3, no CloseGameEvent is posted and ad clicks are not forwarded.
 */
package cn.lannenia.wlgame.module.game.ui;

import cn.lannenia.wlgame.component.dialog.listener.AdCallback;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;

import org.json.JSONObject;

/**
 * @Description 横屏游戏页弹窗回调（type 1），不展示广告
 */
class HorizontalAdCallbackType1 implements AdCallback {

    final GameX5HorizontalWebViewActivity activity;

    HorizontalAdCallbackType1(GameX5HorizontalWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCloseDialog() {
        activity.finish();
        try {
            JSONObject object = new JSONObject();
            object.put("type", "1");
            // Runs after finish(); finish() only schedules the teardown, so the activity still
            // serves as the context for the report.
            StatisticsReporter.report(activity, -103, 4, "", object.toString(), "");
        } catch (Exception e) {
        }
    }

    @Override
    public void onDismiss(boolean autoClose) {
        activity.viewContorl.hide();
        try {
            JSONObject object = new JSONObject();
            object.put("type", "1");
            // Report failures are caught, so a dismiss never throws back to the dialog.
            StatisticsReporter.report(activity, -101, 4, "", object.toString(), "");
        } catch (Exception e) {
        }
    }

    @Override
    public void onAdCallback(AdItemBean itemBean) {
    }

    @Override
    public void showAd(AdData data, AdItemBean itemBean) {

    }
}
