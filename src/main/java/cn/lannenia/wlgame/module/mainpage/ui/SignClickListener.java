package cn.lannenia.wlgame.module.mainpage.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click bound by MainTaskFragment_ViewBinding; passes the clicked view to MainTaskFragment.onViewClicked.
 */
public class SignClickListener extends DebouncingOnClickListener {
    private final MainTaskFragment target;

    public SignClickListener(MainTaskFragment_ViewBinding binding, MainTaskFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
