/*
 * Reports the reward ad's exposure against the fragment's `rewardView` and then logs it.
 */
package cn.lannenia.wlgame.component.dialog;

import cn.lannenia.wlgame.utils.LogUtils;

class RewardExposureTask implements Runnable {

    final KuaiMaRewardFragment fragment;

    RewardExposureTask(KuaiMaRewardFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.rewardAd.onExposure(fragment.rewardView);
        LogUtils.log("onExposured");
    }
}
