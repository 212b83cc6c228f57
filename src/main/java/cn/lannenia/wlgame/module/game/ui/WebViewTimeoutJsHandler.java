/*
 * Parses the JS message as a whole number and passes it to the activity's reportRankingScore.
 */
package cn.lannenia.wlgame.module.game.ui;

import cn.lannenia.wlgame.component.base.jsbridge.JsBridgeHandler;
import cn.lannenia.wlgame.component.base.jsbridge.JsBridgeResponse;

/**
 * @Description 解析JS传来的分数并上报排行，非数字时忽略
 */
class WebViewTimeoutJsHandler implements JsBridgeHandler {

    final GameX5WebViewActivity activity;

    WebViewTimeoutJsHandler(GameX5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String data, JsBridgeResponse response) {
        try {
            // Long.parseLong throws on null, on text such as "12.5" or on values beyond the long
            // range, and then nothing is reported; "42" reports 42.
            long score = Long.parseLong(data);
            activity.reportRankingScore(score);
        } catch (Exception e) {
        }
    }
}
