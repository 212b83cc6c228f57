/*
 * Wires PrivateSettingActivity to its layout. It looks up six label TextViews, stores them in the
 * activity's fields, and gives six rows a debounced click listener that calls the activity's
 * onViewClicked. Each clickable row is also kept in a field here so unbind can detach its listener
 * later. unbind works once: it clears the activity's view fields and every listener, and a second
 * call throws. Construction needs the content view already set, since all lookups search the
 * window.
 */
package cn.lannenia.wlgame.module.accountmanage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

public class PrivateSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a null target is how a repeat unbind is
   * detected.
   */
  private PrivateSettingActivity target;

  /**
   * Row views are held only so unbind can remove their listeners; the activity has no fields for
   * them.
   */
  private View viewRlBack;

  private View viewRlReadWenjian;

  private View viewRlLocation;

  private View viewRlCarme;

  private View viewRlInstall;

  private View viewRlReadPhone;

  @UiThread
  public PrivateSettingActivity_ViewBinding(PrivateSettingActivity target) {
    // Searches the whole window from the decor view, so setContentView must have run first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateSettingActivity_ViewBinding(final PrivateSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // quoted field, so a layout change fails here at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWenjian = Utils.findRequiredViewAsType(source, R.id.tv_wenjian, "field 'tvWenjian'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camre, "field 'tvCamera'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_install = Utils.findRequiredViewAsType(source, R.id.tv_install, "field 'tv_install'", TextView.class);
    // Rows only trigger the method and have no activity field, so they are fetched as plain Views
    // with no cast.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    // The anonymous listener captures target, which is why it must be removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_read_wenjian, "method 'onViewClicked'");
    viewRlReadWenjian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onViewClicked'");
    viewRlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_carme, "method 'onViewClicked'");
    viewRlCarme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_install, "method 'onViewClicked'");
    viewRlInstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_read_phone, "method 'onViewClicked'");
    viewRlReadPhone = view;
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
    PrivateSettingActivity target = this.target;
    // Checking and then clearing target before any other step makes unbind one-shot; a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's label fields are null, so activity code that runs later must not
    // touch them.
    target.tvTitle = null;
    target.tvWenjian = null;
    target.tvLocation = null;
    target.tvCamera = null;
    target.tv_phone = null;
    target.tv_install = null;

    // Each listener holds target, so detaching all six stops the views from keeping the activity
    // reachable.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlReadWenjian.setOnClickListener(null);
    viewRlReadWenjian = null;
    viewRlLocation.setOnClickListener(null);
    viewRlLocation = null;
    viewRlCarme.setOnClickListener(null);
    viewRlCarme = null;
    viewRlInstall.setOnClickListener(null);
    viewRlInstall = null;
    viewRlReadPhone.setOnClickListener(null);
    viewRlReadPhone = null;
  }
}
