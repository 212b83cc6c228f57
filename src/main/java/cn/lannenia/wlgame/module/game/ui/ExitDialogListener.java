package cn.lannenia.wlgame.module.game.ui;

import cn.lannenia.wlgame.component.dialog.listener.AdCallback;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;

import org.json.JSONObject;

/**
 * The portrait game screen's callback of the exit dialog (type 1): leaving closes the game,
 * staying docks the play-time control and the game goes on. Its ads only show.
 */
class ExitDialogListener implements AdCallback {
    final GameX5WebViewActivity activity;

    ExitDialogListener(GameX5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCloseDialog() {
        activity.finish();
        try {
            JSONObject object = new JSONObject();
            object.put("type", "1");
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
