/*
 * Scroll listener tied to the main rank activity that passes every scroll state change on to
 * RecyclerView's default handling.
 */
package cn.lannenia.wlgame.module.rank.ui;

import android.support.v7.widget.RecyclerView;

class RankScrollListener extends RecyclerView.OnScrollListener {
    final MainRankActivity activity;

    RankScrollListener(MainRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
