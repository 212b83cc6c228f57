/*
 * Logs each JS bridge message with a "handler;" prefix and then asks the horizontal activity to
 * run reportGameAd; the response is unused.
 */
package cn.lannenia.wlgame.module.game.ui;

import cn.etouch.logger.AppLogger;
import cn.lannenia.wlgame.component.base.jsbridge.JsBridgeHandler;
import cn.lannenia.wlgame.component.base.jsbridge.JsBridgeResponse;

/**
 * @Description 收到JS消息后记录日志并通知页面
 */
class ReloadJsHandler implements JsBridgeHandler {

    final GameX5HorizontalWebViewActivity activity;

    ReloadJsHandler(GameX5HorizontalWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String data, JsBridgeResponse response) {
        AppLogger.log("handler;" + data);
        activity.reportGameAd();
    }
}
