/*
 * Passes a reward fragment's close to adHelper.onClose for its ad item, reaching the activity
 * through the RewardAdCallback it was built with; other fragment events are ignored.
 */
package cn.lannenia.wlgame.module.game.ui;

import cn.lannenia.wlgame.component.dialog.KuaiMaRewardFragment;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;

/**
 * @Description 激励广告关闭时通知广告加载器
 */
class RewardAdCloseListener implements KuaiMaRewardFragment.KuaiMaRewardListener {

    final RewardAdCallback outer;
    final AdItemBean bean;

    RewardAdCloseListener(RewardAdCallback outer, AdItemBean bean) {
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
