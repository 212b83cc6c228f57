/*
 * Wires MainRankActivity's views. It finds the title and list views by id and stores them in the
 * activity's fields, then attaches the click listener to the back view. unbind clears those fields
 * and the listener, and a second call throws IllegalStateException.
 */
package cn.lannenia.wlgame.module.rank.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

public class MainRankActivity_ViewBinding implements Unbinder {
  private MainRankActivity target;

  private View backView;

  @UiThread
  public MainRankActivity_ViewBinding(MainRankActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainRankActivity_ViewBinding(final MainRankActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing, and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
      backView = view;
      view.setOnClickListener(new RankViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainRankActivity target = this.target;
    // target is nulled right after this check, so any later unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
