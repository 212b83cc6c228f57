/*
 * Turns a debounced click into a call to GameListActivity.onViewClicked, which takes no arguments,
 * so the clicked view is not passed on.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameListClickListener extends DebouncingOnClickListener {
  final GameListActivity_ViewBinding binding;

  final GameListActivity activity;

  GameListClickListener(GameListActivity_ViewBinding binding,
      GameListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
