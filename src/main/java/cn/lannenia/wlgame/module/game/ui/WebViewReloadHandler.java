/*
 * Calls the activity's reportAdGameCallback for every JS bridge message, and ignores both the
 * payload and the response.
 */
package cn.lannenia.wlgame.module.game.ui;

import cn.lannenia.wlgame.component.base.jsbridge.JsBridgeHandler;
import cn.lannenia.wlgame.component.base.jsbridge.JsBridgeResponse;

/**
 * @Description 收到JS消息后通知页面
 */
class WebViewReloadHandler implements JsBridgeHandler {

    final GameX5WebViewActivity activity;

    WebViewReloadHandler(GameX5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String data, JsBridgeResponse response) {
        activity.reportAdGameCallback();
    }
}
