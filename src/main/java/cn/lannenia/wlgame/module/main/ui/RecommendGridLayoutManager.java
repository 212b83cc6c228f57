package cn.lannenia.wlgame.module.main.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/** The recommended games' grid on the task tab; it sits in a scroll view, so it does not scroll. */
class RecommendGridLayoutManager extends GridLayoutManager {
    final MainTaskFragment fragment;

    RecommendGridLayoutManager(MainTaskFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
