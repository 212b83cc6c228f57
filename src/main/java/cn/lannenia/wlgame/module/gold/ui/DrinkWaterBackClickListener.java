package cn.lannenia.wlgame.module.gold.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click bound by DrinkWaterActivity_ViewBinding; passes the clicked view to DrinkWaterActivity.onViewClicked.
 */
public class DrinkWaterBackClickListener extends DebouncingOnClickListener {
    private final DrinkWaterActivity target;

    public DrinkWaterBackClickListener(DrinkWaterActivity_ViewBinding binding, DrinkWaterActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
