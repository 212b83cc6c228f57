/*
 * Hides the activity's small ad container whenever the JS bridge delivers this message; the
 * payload and response are ignored.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.view.View;

import cn.lannenia.wlgame.component.base.jsbridge.JsBridgeHandler;
import cn.lannenia.wlgame.component.base.jsbridge.JsBridgeResponse;

/**
 * @Description 收到JS消息后隐藏小广告区域
 */
class HideSmallAdHandler implements JsBridgeHandler {

    final GameX5WebViewActivity activity;

    HideSmallAdHandler(GameX5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String data, JsBridgeResponse response) {
        // GONE rather than INVISIBLE, so the container also stops taking layout space.
        activity.cl_ad_parent_small.setVisibility(View.GONE);
    }
}
