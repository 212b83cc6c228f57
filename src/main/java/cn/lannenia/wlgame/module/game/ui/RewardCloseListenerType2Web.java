/*
 * Passes a reward fragment's close to adHelper.onClose for its ad item, reaching the activity
 * through the AdCallbackType2Web that built it; other fragment events are ignored.
 */
package cn.lannenia.wlgame.module.game.ui;

import cn.lannenia.wlgame.component.dialog.KuaiMaRewardFragment;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;

/**
 * @Description 激励广告关闭时通知广告加载器
 */
class RewardCloseListenerType2Web implements KuaiMaRewardFragment.KuaiMaRewardListener {

    final AdItemBean bean;

    final AdCallbackType2Web outer;

    RewardCloseListenerType2Web(AdCallbackType2Web outer, AdItemBean bean) {
        this.outer = outer;
        this.bean = bean;
    }

    @Override
    public void onAdClose() {
        // Skipped when either the item or adHelper is null; adHelper is read at close time.
        if (bean != null && outer.activity.adHelper != null) {
            outer.activity.adHelper.onClose(bean);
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
