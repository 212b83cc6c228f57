/*
 * Looks up four required views under the given root by id and assigns them to the fragment's
 * fields. unbind nulls the same fields, so the fragment keeps no view references afterwards, and a
 * second unbind call fails.
 */
package cn.lannenia.wlgame.module.mainpage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

public class MainPageDakaFragment_ViewBinding implements Unbinder {
  private MainPageDakaFragment target;

  @UiThread
  public MainPageDakaFragment_ViewBinding(MainPageDakaFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNowCount = Utils.findRequiredViewAsType(source, R.id.tv_now_count, "field 'tvNowCount'", TextView.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageDakaFragment target = this.target;
    // The cleared target doubles as a guard: a second unbind sees null and throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNowCount = null;
    target.tvDec = null;
    target.ll_parent = null;
  }
}
