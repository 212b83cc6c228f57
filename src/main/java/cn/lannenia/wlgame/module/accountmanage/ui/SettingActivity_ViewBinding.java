/*
 * Wires SettingActivity to its layout. It stores the title, status, logout, notification button
 * and ad card views in the activity's fields, and attaches debounced listeners to six clickable
 * views, all ending in the activity's onViewClicked. Back, logout and the notification button use
 * the named listener classes; the other three use anonymous ones. Each clickable view is also
 * stored here so unbind can detach it, and unbind clears everything once and throws if called
 * again.
 */
package cn.lannenia.wlgame.module.accountmanage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewTvOutLogin;

  private View viewImgBg1;

  private View viewRlBack;

  private View viewImgBg2;

  private View viewImgBg3;

  private View viewImgBg4;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The whole window is searched from the decor view, so the content view must already be set or
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNotificationStatus = Utils.findRequiredViewAsType(source, R.id.tv_notification_status, "field 'tvNotificationStatus'", TextView.class);
    // The logout text is both a field and a click target, so it is found once as a View and then
    // cast; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_out_login, "field 'tvOutLogin' and method 'onViewClicked'");
    target.tvOutLogin = Utils.castView(view, R.id.tv_out_login, "field 'tvOutLogin'", TextView.class);
    viewTvOutLogin = view;
    // Behaves like the anonymous listeners below and forwards to onViewClicked.
    view.setOnClickListener(new LogoutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_bg1, "field 'img_bg1' and method 'onViewClicked'");
    target.img_bg1 = Utils.castView(view, R.id.img_bg1, "field 'img_bg1'", ImageView.class);
    viewImgBg1 = view;
    view.setOnClickListener(new NotificationSettingsClickListener(this, target));
    // Ad card views are fields only; SettingActivity sets their click handling itself, so they are
    // not tracked here for unbind.
    target.ll_ad_parent = Utils.findRequiredViewAsType(source, R.id.cl_ad_parent, "field 'll_ad_parent'", ConstraintLayout.class);
    target.tv_ad_txt = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_txt'", TextView.class);
    target.img_ad_source = Utils.findRequiredViewAsType(source, R.id.img_ad_type, "field 'img_ad_source'", ImageView.class);
    target.img_big = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'img_big'", ImageView.class);
    target.tv_watch_detail = Utils.findRequiredViewAsType(source, R.id.tv_watch_detail, "field 'tv_watch_detail'", TextView.class);
    target.tv_wx_btn_photo = Utils.findRequiredViewAsType(source, R.id.tv_wx_btn_photo, "field 'tv_wx_btn_photo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_bg2, "method 'onViewClicked'");
    viewImgBg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bg3, "method 'onViewClicked'");
    viewImgBg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bg4, "method 'onViewClicked'");
    viewImgBg4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target before anything else makes unbind one-shot; a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, any later activity code that touches these fields, such as an ad callback,
    // would find null.
    target.tvTitle = null;
    target.tvNotificationStatus = null;
    target.tvOutLogin = null;
    target.img_bg1 = null;
    target.ll_ad_parent = null;
    target.tv_ad_txt = null;
    target.img_ad_source = null;
    target.img_big = null;
    target.tv_watch_detail = null;
    target.tv_wx_btn_photo = null;

    // Only the six views given listeners here are detached; listeners the activity set on the ad
    // card and tv_wx_btn_photo stay.
    viewTvOutLogin.setOnClickListener(null);
    viewTvOutLogin = null;
    viewImgBg1.setOnClickListener(null);
    viewImgBg1 = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewImgBg2.setOnClickListener(null);
    viewImgBg2 = null;
    viewImgBg3.setOnClickListener(null);
    viewImgBg3 = null;
    viewImgBg4.setOnClickListener(null);
    viewImgBg4 = null;
  }
}
