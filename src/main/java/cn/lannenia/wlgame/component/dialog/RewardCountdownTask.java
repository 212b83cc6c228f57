/*
 * Starts the fragment's reward view and then its countdown, using `countdownSeconds` when non-zero
 * and otherwise the ad's duration divided by 1000; for example, a duration of 15000 gives 15.
 */
package cn.lannenia.wlgame.component.dialog;

class RewardCountdownTask implements Runnable {
    final KuaiMaRewardFragment fragment;

    RewardCountdownTask(KuaiMaRewardFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.rewardView.start();
        // Zero means no preset length was given, so the ad's own duration is used instead.
        if (fragment.countdownSeconds != 0) {
            fragment.startCountdown(fragment.countdownSeconds);
        } else {
            fragment.startCountdown(fragment.rewardAd.getDuration() / 1000);
        }
    }
}
