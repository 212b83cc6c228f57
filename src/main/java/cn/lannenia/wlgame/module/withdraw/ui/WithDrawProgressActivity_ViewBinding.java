/*
 * Wires WithDrawProgressActivity's four annotated fields and its click handler. The constructor
 * finds each required view by id, casts it into its field, and attaches a
 * DebouncingOnClickListener that forwards clicks on rl_menu and rl_back to onViewClicked. unbind
 * nulls the fields, removes both listeners and throws if it is called twice.
 */
package cn.lannenia.wlgame.module.withdraw.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

public class WithDrawProgressActivity_ViewBinding implements Unbinder {
  private WithDrawProgressActivity target;

  /**
   * rl_menu is held both as target.rlMenu and here, so unbind can still reach it after the field
   * is nulled.
   */
  private View viewMenu;

  private View viewBack;

  @UiThread
  public WithDrawProgressActivity_ViewBinding(WithDrawProgressActivity target) {
    // The decor view is used as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawProgressActivity_ViewBinding(final WithDrawProgressActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with its quoted description when the id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_menu, "field 'rlMenu' and method 'onViewClicked'");
    target.rlMenu = Utils.castView(view, R.id.rl_menu, "field 'rlMenu'", ConstraintLayout.class);
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.flContainer = Utils.castView(view, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    // rl_back gets only a listener, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawProgressActivity target = this.target;
    // Guards against a double unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.rlMenu = null;
    target.flContainer = null;

    // Detaching the listeners stops them from holding the activity after unbind.
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
