/*
 * Connects RankActivity's @BindView fields to the views in its layout, and is the binding
 * ButterKnife.bind(this) uses for that activity. The one-argument constructor searches the
 * window's decor view. The two-argument constructor looks up every field by resource id and
 * expected class, and fails at once if a view is missing. unbind releases all of these references
 * exactly once.
 */
package cn.lannenia.wlgame.module.rank.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RankActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value here marks the binding as released.
   */
  private RankActivity target;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    // Searches the whole decor view, so it works only after setContentView has installed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(RankActivity target, View source) {
    this.target = target;

    // Each lookup casts the view to the declared type. The description string names the field in
    // the error raised when the id is absent or the type does not match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_rank_number = Utils.findRequiredViewAsType(source, R.id.tv_rank_number, "field 'tv_rank_number'", TextView.class);
    target.tv_contiue = Utils.findRequiredViewAsType(source, R.id.tv_contiue, "field 'tv_contiue'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_rank_type = Utils.findRequiredViewAsType(source, R.id.tv_rank_type, "field 'tv_rank_type'", TextView.class);
    target.tv_rank_hint = Utils.findRequiredViewAsType(source, R.id.tv_rank_hint, "field 'tv_rank_hint'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.cl_bg_parent = Utils.findRequiredViewAsType(source, R.id.cl_bg_parent, "field 'cl_bg_parent'", ConstraintLayout.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.imageType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imageType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_rank_number = null;
    target.tv_contiue = null;
    target.tv_share = null;
    target.tv_rank_type = null;
    target.tv_rank_hint = null;
    target.recycleView = null;
    target.smartRefresh = null;
    target.cl_bg_parent = null;
    target.rl_back = null;
    target.imageType = null;
  }
}
