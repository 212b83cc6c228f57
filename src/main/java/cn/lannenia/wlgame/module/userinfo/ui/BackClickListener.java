package cn.lannenia.wlgame.module.userinfo.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the back row; finishes the screen: forwards to onViewClicked.
 */
class BackClickListener extends DebouncingOnClickListener {
  final EditUserInfoActivity_ViewBinding binding;

  final EditUserInfoActivity activity;

  BackClickListener(EditUserInfoActivity_ViewBinding binding, EditUserInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
