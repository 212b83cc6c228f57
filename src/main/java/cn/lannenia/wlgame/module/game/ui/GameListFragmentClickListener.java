/*
 * Turns a debounced click into a call to GameListFragment.onViewClicked, which takes no arguments;
 * DebouncingOnClickListener ignores repeat clicks until its re-enable has run.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameListFragmentClickListener extends DebouncingOnClickListener {
  final GameListFragment_ViewBinding binding;

  final GameListFragment fragment;

  GameListFragmentClickListener(GameListFragment_ViewBinding binding, GameListFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked();
  }
}
