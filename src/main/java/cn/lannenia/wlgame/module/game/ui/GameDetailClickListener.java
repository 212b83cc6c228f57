/*
 * Forwards a click to GameDetailActivity.onViewClicked with the clicked view;
 * DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main thread,
 * has run.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameDetailClickListener extends DebouncingOnClickListener {
  final GameDetailActivity_ViewBinding binding;

  final GameDetailActivity activity;

  GameDetailClickListener(GameDetailActivity_ViewBinding binding,
      GameDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
