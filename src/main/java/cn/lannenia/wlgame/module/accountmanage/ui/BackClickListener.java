/*
 * Forwards each click on the view it is attached to, after ButterKnife's debouncing filters rapid
 * repeats, to SettingActivity.onViewClicked, which then finishes the screen for the back row.
 */
package cn.lannenia.wlgame.module.accountmanage.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;

  final SettingActivity activity;

  BackClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
