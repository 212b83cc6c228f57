/*
 * Routes debounced clicks on the img_bg1 button to SettingActivity.onViewClicked, which opens the
 * app's system details page where notifications can be switched on.
 */
package cn.lannenia.wlgame.module.accountmanage.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotificationSettingsClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;

  final SettingActivity activity;

  NotificationSettingsClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
