/*
 * Forwards a click to GameDetailActivity.onViewClicked with the clicked view, the same as
 * GameDetailClickListener, with the same debouncing from DebouncingOnClickListener.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameDetailSecondClickListener extends DebouncingOnClickListener {
  final GameDetailActivity_ViewBinding binding;

  final GameDetailActivity activity;

  GameDetailSecondClickListener(GameDetailActivity_ViewBinding binding,
      GameDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
