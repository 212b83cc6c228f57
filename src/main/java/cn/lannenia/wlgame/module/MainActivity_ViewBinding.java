/*
 * Binds MainActivity's views ButterKnife-style. The constructor finds each id under the source
 * view, casts it to the field's type and assigns it, then gives the three tab containers click
 * listeners that carry the target. Lookups use the findRequired helpers, which throw with the
 * quoted field description when a view is missing or of the wrong type. unbind reverses all of
 * this and works only once.
 */
package cn.lannenia.wlgame.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as spent.
   */
  private MainActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View rlMainView;

  private View rlTaskView;

  private View rlMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", FrameLayout.class);
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'imgMain'", ImageView.class);
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", TextView.class);
    // Fetched as a plain View first because the same view is cast into the field and also given a
    // listener; the description names both the field and onViewClicked for error messages.
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onViewClicked'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", ConstraintLayout.class);
    rlMainView = view;
    view.setOnClickListener(new MainTabClickListener(this, target));
    target.imgTask = Utils.findRequiredViewAsType(source, R.id.img_task, "field 'imgTask'", ImageView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_task, "field 'rlTask' and method 'onViewClicked'");
    target.rlTask = Utils.castView(view, R.id.rl_task, "field 'rlTask'", ConstraintLayout.class);
    rlTaskView = view;
    view.setOnClickListener(new TaskTabClickListener(this, target));
    target.imgMine = Utils.findRequiredViewAsType(source, R.id.img_mine, "field 'imgMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine, "field 'rlMine' and method 'onViewClicked'");
    target.rlMine = Utils.castView(view, R.id.rl_mine, "field 'rlMine'", ConstraintLayout.class);
    rlMineView = view;
    view.setOnClickListener(new MineTabClickListener(this, target));
    target.img_main_def = Utils.findRequiredViewAsType(source, R.id.img_main_def, "field 'img_main_def'", ImageView.class);
    target.img_task_def = Utils.findRequiredViewAsType(source, R.id.img_task_def, "field 'img_task_def'", ImageView.class);
    target.img_mine_def = Utils.findRequiredViewAsType(source, R.id.img_mine_def, "field 'img_mine_def'", ImageView.class);
    target.ll_main_sel = Utils.findRequiredViewAsType(source, R.id.ll_main_sel, "field 'll_main_sel'", LinearLayout.class);
    target.ll_task_sel = Utils.findRequiredViewAsType(source, R.id.ll_task_sel, "field 'll_task_sel'", LinearLayout.class);
    target.ll_mine_sel = Utils.findRequiredViewAsType(source, R.id.ll_mine_sel, "field 'll_mine_sel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners drops the references between the views, this
    // binding and the activity.
    target.layoutContainer = null;
    target.imgMain = null;
    target.tvMain = null;
    target.rlMain = null;
    target.imgTask = null;
    target.tvTask = null;
    target.rlTask = null;
    target.imgMine = null;
    target.tvMine = null;
    target.rlMine = null;
    target.img_main_def = null;
    target.img_task_def = null;
    target.img_mine_def = null;
    target.ll_main_sel = null;
    target.ll_task_sel = null;
    target.ll_mine_sel = null;

    rlMainView.setOnClickListener(null);
    rlMainView = null;
    rlTaskView.setOnClickListener(null);
    rlTaskView = null;
    rlMineView.setOnClickListener(null);
    rlMineView = null;
  }
}
