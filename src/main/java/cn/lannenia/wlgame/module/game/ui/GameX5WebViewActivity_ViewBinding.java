/*
 * Binds the eight view fields of GameX5WebViewActivity to views in its window by id, and clears
 * them again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the
 * id is missing or the view has the wrong type, and names the field in its message. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.other.widget.ProgressDragView;

public class GameX5WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and nulled there first so that a repeated unbind is
   * detected.
   */
  private GameX5WebViewActivity target;

  @UiThread
  public GameX5WebViewActivity_ViewBinding(GameX5WebViewActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameX5WebViewActivity_ViewBinding(GameX5WebViewActivity target, View source) {
    this.target = target;

    // The quoted field names appear only in the error messages thrown on a failed lookup.
    target.viewContorl = Utils.findRequiredViewAsType(source, R.id.view_contorl, "field 'viewContorl'", ProgressDragView.class);
    target.web_view_layout = Utils.findRequiredViewAsType(source, R.id.web_view_layout, "field 'web_view_layout'", FrameLayout.class);
    target.cl_ad_parent_small = Utils.findRequiredViewAsType(source, R.id.cl_ad_parent_small, "field 'cl_ad_parent_small'", ConstraintLayout.class);
    target.tv_ad_title_small = Utils.findRequiredViewAsType(source, R.id.tv_ad_title_small, "field 'tv_ad_title_small'", TextView.class);
    target.img_ad_small = Utils.findRequiredViewAsType(source, R.id.img_ad_small, "field 'img_ad_small'", ImageView.class);
    target.img_ad_type = Utils.findRequiredViewAsType(source, R.id.img_ad_type, "field 'img_ad_type'", ImageView.class);
    target.tv_wx_btn_photo = Utils.findRequiredViewAsType(source, R.id.tv_wx_btn_photo, "field 'tv_wx_btn_photo'", TextView.class);
    target.tv_watch_detail = Utils.findRequiredViewAsType(source, R.id.tv_watch_detail, "field 'tv_watch_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameX5WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    // Nulls every bound field so the activity stops holding the views; code that touches them
    // after unbind gets null.
    target.viewContorl = null;
    target.web_view_layout = null;
    target.cl_ad_parent_small = null;
    target.tv_ad_title_small = null;
    target.img_ad_small = null;
    target.img_ad_type = null;
    target.tv_wx_btn_photo = null;
    target.tv_watch_detail = null;
  }
}
