/*
 * Forwards a reward fragment's close to adLoader.onClose for its item, reaching the activity
 * through the HorizontalAdCallbackType3 that built it; click, show and error events are ignored.
 */
package cn.lannenia.wlgame.module.game.ui;

import cn.lannenia.wlgame.component.dialog.KuaiMaRewardFragment;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;

/**
 * @Description 激励广告关闭时通知广告加载器
 */
class HorizontalRewardCloseListenerType3 implements KuaiMaRewardFragment.KuaiMaRewardListener {

    final AdItemBean bean;

    final HorizontalAdCallbackType3 outer;

    HorizontalRewardCloseListenerType3(HorizontalAdCallbackType3 outer, AdItemBean bean) {
        this.outer = outer;
        this.bean = bean;
    }

    @Override
    public void onAdClose() {
        // adLoader is read at close time rather than at construction; a null item or null loader
        // makes this a no-op.
        if (bean != null && outer.activity.adLoader != null) {
            outer.activity.adLoader.onClose(bean);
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
