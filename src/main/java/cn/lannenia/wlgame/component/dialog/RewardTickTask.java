/*
 * Handles one reward-timer tick by refreshing the fragment's reward view and stamping its reward
 * record with the current time and interval. It then tells the fragment's listener, if set, that
 * the time is up.
 */
package cn.lannenia.wlgame.component.dialog;

class RewardTickTask implements Runnable {
    final KuaiMaRewardFragment fragment;

    RewardTickTask(KuaiMaRewardFragment kuaiMaRewardFragment) {
        this.fragment = kuaiMaRewardFragment;
    }

    @Override
    public void run() {
        this.fragment.updateRewardView();
        // Integer division converts milliseconds to whole seconds, for example 90500 gives 90.
        this.fragment.rewardRecord.update(System.currentTimeMillis(), this.fragment.rewardRecord.getIntervalMillis() / 1000);
        KuaiMaRewardFragment.KuaiMaRewardListener kuaiMaRewardListener = this.fragment.rewardListener;
        if (kuaiMaRewardListener != null) {
            kuaiMaRewardListener.onRewardTimeUp();
        }
    }
}
