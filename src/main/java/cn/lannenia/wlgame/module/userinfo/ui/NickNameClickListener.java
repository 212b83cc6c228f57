package cn.lannenia.wlgame.module.userinfo.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the nickname row; opens the input dialog: forwards to onViewClicked.
 */
class NickNameClickListener extends DebouncingOnClickListener {
  final EditUserInfoActivity_ViewBinding binding;

  final EditUserInfoActivity activity;

  NickNameClickListener(EditUserInfoActivity_ViewBinding binding, EditUserInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
