package cn.lannenia.wlgame.module.game.ui;

import cn.lannenia.wlgame.component.dialog.KuaiMaRewardFragment;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;

/**
 * The in-game rewarded ad (the page's "playAd") on the portrait game screen: its close goes back
 * to the ad loader, which then tells the screen the ad was watched.
 */
class RewardAdListener implements KuaiMaRewardFragment.KuaiMaRewardListener {
    final GameX5WebViewActivity activity;
    final AdItemBean bean;

    RewardAdListener(GameX5WebViewActivity activity, AdItemBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onAdClose() {
        if (bean != null && activity.adHelper != null) {
            activity.adHelper.onClose(bean);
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
