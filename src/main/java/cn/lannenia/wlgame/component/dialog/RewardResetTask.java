/*
 * Resets the KuaiMa reward fragment's progress to zero and then redraws its reward view. The order
 * matters so that the redraw shows the zero value.
 */
package cn.lannenia.wlgame.component.dialog;

class RewardResetTask implements Runnable {
    final KuaiMaRewardFragment fragment;

    RewardResetTask(KuaiMaRewardFragment kuaiMaRewardFragment) {
        this.fragment = kuaiMaRewardFragment;
    }

    @Override
    public void run() {
        this.fragment.rewardProgress = 0;
        this.fragment.updateRewardView();
    }
}
