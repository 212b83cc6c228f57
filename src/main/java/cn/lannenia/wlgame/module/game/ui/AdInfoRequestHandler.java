/*
 * Answers a JS bridge message by asking the activity's presenter for in-game ad info with the
 * fixed arguments "GAME_INTERNAL" and "2"; the response object is never used.
 */
package cn.lannenia.wlgame.module.game.ui;

import cn.lannenia.wlgame.component.base.jsbridge.JsBridgeHandler;
import cn.lannenia.wlgame.component.base.jsbridge.JsBridgeResponse;

/**
 * @Description 收到JS消息后请求游戏内广告信息
 */
class AdInfoRequestHandler implements JsBridgeHandler {

    final GameX5WebViewActivity activity;

    AdInfoRequestHandler(GameX5WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * The payload is ignored.
     */
    @Override
    public void onMessage(String data, JsBridgeResponse response) {
        activity.presenter.getAdInfo(activity, "GAME_INTERNAL", "2");
    }
}
