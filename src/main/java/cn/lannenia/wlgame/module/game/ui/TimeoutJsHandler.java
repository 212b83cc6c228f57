/*
 * Parses the JS message as a whole number and passes it to the horizontal activity's reportScore.
 */
package cn.lannenia.wlgame.module.game.ui;

import cn.lannenia.wlgame.component.base.jsbridge.JsBridgeHandler;
import cn.lannenia.wlgame.component.base.jsbridge.JsBridgeResponse;

/**
 * @Description 解析JS传来的分数并上报，非数字时忽略
 */
class TimeoutJsHandler implements JsBridgeHandler {

    final GameX5HorizontalWebViewActivity activity;

    TimeoutJsHandler(GameX5HorizontalWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String data, JsBridgeResponse response) {
        try {
            // Long.parseLong throws on null, on text such as "12.5" or on values beyond the long
            // range, and then nothing is reported; "42" reports 42.
            long score = Long.parseLong(data);
            activity.reportScore(score);
        } catch (Exception e) {
        }
    }
}
