package cn.lannenia.wlgame.module.userinfo.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the sex row; opens the sex dialog: forwards to onViewClicked.
 */
class SexClickListener extends DebouncingOnClickListener {
  final EditUserInfoActivity_ViewBinding binding;

  final EditUserInfoActivity activity;

  SexClickListener(EditUserInfoActivity_ViewBinding binding, EditUserInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
