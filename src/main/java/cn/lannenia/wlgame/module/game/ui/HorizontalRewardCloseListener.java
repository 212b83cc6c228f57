/*
 * Forwards the close of a reward ad fragment to the horizontal activity's adLoader for the given
 * ad item; click, show and error events are ignored.
 */
package cn.lannenia.wlgame.module.game.ui;

import cn.lannenia.wlgame.component.dialog.KuaiMaRewardFragment;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;

/**
 * @Description 激励广告关闭时通知广告加载器
 */
class HorizontalRewardCloseListener implements KuaiMaRewardFragment.KuaiMaRewardListener {

    final GameX5HorizontalWebViewActivity activity;
    final AdItemBean bean;

    HorizontalRewardCloseListener(GameX5HorizontalWebViewActivity activity, AdItemBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onAdClose() {
        // Either null check skips the call, so a listener built without an item, or reached while
        // the loader is null, does nothing.
        if (bean != null && activity.adLoader != null) {
            activity.adLoader.onClose(bean);
        }
    }

    @Override
    public void onClick() {

    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdError() {
    }
}
