/*
 * Watches the grid's scroll state and, once it comes to rest, has ListAdapterUtils refresh the
 * cells now on screen.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.support.v7.widget.RecyclerView;

import cn.lannenia.wlgame.utils.ListAdapterUtils;

/**
 * Refreshes the all-games cells in view once scrolling settles.
 */
class AllGameScrollListener extends RecyclerView.OnScrollListener {
    final AllGameFragment fragment;

    AllGameScrollListener(AllGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the idle state triggers the refresh, so dragging and settling do not rebind cells
        // mid-scroll.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ListAdapterUtils.updateVisibleItems(recyclerView, false);
        }
    }
}
