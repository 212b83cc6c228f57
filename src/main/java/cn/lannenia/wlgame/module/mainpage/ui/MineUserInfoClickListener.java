package cn.lannenia.wlgame.module.mainpage.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click bound by MainMineFragment_ViewBinding; passes the clicked view to MainMineFragment.onViewClicked.
 */
public class MineUserInfoClickListener extends DebouncingOnClickListener {
    private final MainMineFragment target;

    public MineUserInfoClickListener(MainMineFragment_ViewBinding binding, MainMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
