package cn.lannenia.wlgame.module;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click bound by MainActivity_ViewBinding; passes the clicked view to MainActivity.onViewClicked.
 */
public class TaskTabClickListener extends DebouncingOnClickListener {
    private final MainActivity target;

    public TaskTabClickListener(MainActivity_ViewBinding binding, MainActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
