/*
 * Forwards debounced clicks from a bound view of the reward video screen to
 * RewardVideoActivity.onViewClicked, which decides what the view does.
 */
package cn.lannenia.wlgame.module.rewardvideo.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the close button to onViewClicked.
 */
class CloseClickListener extends DebouncingOnClickListener {
    final RewardVideoActivity_ViewBinding binding;
    final RewardVideoActivity activity;

    CloseClickListener(RewardVideoActivity_ViewBinding binding, RewardVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Runs only for clicks that the debouncing base class lets through, so quick repeat taps
        // reach the activity once.
        activity.onViewClicked(view);
    }
}
