package cn.lannenia.wlgame.module.main.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** The task tab's bound click on its view: goes to MainTaskFragment.onViewClicked. */
class UserInfoClickListener extends DebouncingOnClickListener {
    final MainTaskFragment_ViewBinding binding;
    final MainTaskFragment target;

    UserInfoClickListener(MainTaskFragment_ViewBinding binding, MainTaskFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
