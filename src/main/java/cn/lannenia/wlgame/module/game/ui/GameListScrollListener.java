/*
 * Scroll listener for GameListFragment's list that does its work only when scrolling stops.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.support.v7.widget.RecyclerView;

import cn.lannenia.wlgame.utils.ListAdapterUtils;

class GameListScrollListener extends RecyclerView.OnScrollListener {
  final GameListFragment fragment;

  GameListScrollListener(GameListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);

    // Only the change to SCROLL_STATE_IDLE triggers an update, so visible items are refreshed once
    // per stop rather than on every scroll step; false is passed as updateVisibleItems' second
    // argument.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

      ListAdapterUtils.updateVisibleItems(recyclerView, false);

    }

  }
}
