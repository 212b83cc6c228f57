/*
 * Wires DrinkWaterActivity's view fields and back-button click in the form ButterKnife.bind looks
 * up. The constructor finds each required view by id in the decor view or a given source and
 * assigns it to the activity's field. It also sets the back click listener. findRequiredViewAsType
 * throws if a view is missing or of another type, so layout ids must match these fields. unbind
 * clears every field and the listener, and it may run only once.
 */
package cn.lannenia.wlgame.module.gold.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DrinkWaterActivity_ViewBinding implements Unbinder {
  private DrinkWaterActivity target;

  /**
   * Kept so that unbind can remove the back click listener.
   */
  private View backView;

  @UiThread
  public DrinkWaterActivity_ViewBinding(DrinkWaterActivity target) {
    // Looks views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrinkWaterActivity_ViewBinding(final DrinkWaterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNowCount = Utils.findRequiredViewAsType(source, R.id.tv_now_count, "field 'tvNowCount'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ll_ad_parent = Utils.findRequiredViewAsType(source, R.id.cl_ad_parent, "field 'll_ad_parent'", ConstraintLayout.class);
    target.tv_ad_txt = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_txt'", TextView.class);
    target.img_ad_source = Utils.findRequiredViewAsType(source, R.id.img_ad_type, "field 'img_ad_source'", ImageView.class);
    target.img_big = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'img_big'", ImageView.class);
    target.tv_watch_detail = Utils.findRequiredViewAsType(source, R.id.tv_watch_detail, "field 'tv_watch_detail'", TextView.class);
    target.tv_wx_btn_photo = Utils.findRequiredViewAsType(source, R.id.tv_wx_btn_photo, "field 'tv_wx_btn_photo'", TextView.class);
    // rl_back is bound only for its click. No activity field holds it, only backView.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DrinkWaterBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DrinkWaterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind fail the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvNowCount = null;
    target.llParent = null;
    target.tvDec = null;
    target.recycleView = null;
    target.smartRefresh = null;
    target.ll_ad_parent = null;
    target.tv_ad_txt = null;
    target.img_ad_source = null;
    target.img_big = null;
    target.tv_watch_detail = null;
    target.tv_wx_btn_photo = null;

    // Clearing the listener drops its references to this binding and the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
