/*
 * Passes clicks on the logout text, debounced by ButterKnife, to SettingActivity.onViewClicked,
 * which opens the logout confirmation dialog for that view id.
 */
package cn.lannenia.wlgame.module.accountmanage.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;

  final SettingActivity activity;

  LogoutClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
