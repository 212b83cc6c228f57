/*
 * Connects MainPageFragment's layout to its fields and its click handler. The constructor looks up
 * each required view by id. For the five clickable views it also keeps the view in a field here
 * and attaches a debouncing listener that forwards to onViewClicked. unbind may be called only
 * once: it nulls every bound field on the fragment, detaches the five listeners and drops its own
 * references.
 */
package cn.lannenia.wlgame.module.mainpage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.other.widget.AutoChangeTextView;
import cn.lannenia.wlgame.other.widget.RoundImageView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainPageFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and used as the guard against a second unbind.
   */
  private MainPageFragment target;

  /**
   * The clickable views are kept here, separate from the fragment's fields, because ll_gold and
   * img_with_draw have no field on the fragment and unbind still needs them to remove the
   * listeners.
   */
  private View dakaTabView;

  private View gameTabView;

  private View signView;

  private View goldView;

  private View withDrawView;

  @UiThread
  public MainPageFragment_ViewBinding(final MainPageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: find it once, cast it into the fragment field if one exists,
    // remember it, then attach the listener.
    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // findRequiredView throws if the id is missing, with the quoted description naming both the
    // field and the method. castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_daka, "field 'tvDaka' and method 'onViewClicked'");
    target.tvDaka = Utils.castView(view, R.id.tv_daka, "field 'tvDaka'", TextView.class);
    dakaTabView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view, and onViewClicked tells the views apart by id.
        target.onViewClicked(v);
      }
    });
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_game, "field 'tvGame' and method 'onViewClicked'");
    target.tvGame = Utils.castView(view, R.id.tv_game, "field 'tvGame'", TextView.class);
    gameTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgLine2 = Utils.findRequiredViewAsType(source, R.id.img_line2, "field 'imgLine2'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", AutoChangeTextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvGoldNumber = Utils.findRequiredViewAsType(source, R.id.tv_gold_number, "field 'tvGoldNumber'", TextView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.imgRedPoint = Utils.findRequiredViewAsType(source, R.id.img_red_point, "field 'imgRedPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
    target.tv_tomorrow_gold = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_gold, "field 'tv_tomorrow_gold'", TextView.class);
    // ll_gold and img_with_draw bind only the click method, with no field, so nothing is cast.
    view = Utils.findRequiredView(source, R.id.ll_gold, "method 'onViewClicked'");
    goldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_with_draw, "method 'onViewClicked'");
    withDrawView = view;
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
    MainPageFragment target = this.target;
    // Same single-use guard as in the constructor's counterpart: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvDaka = null;
    target.imgLine = null;
    target.tvGame = null;
    target.imgLine2 = null;
    target.tvNickName = null;
    target.tvToast = null;
    target.imgHead = null;
    target.tvGoldNumber = null;
    target.smart_refresh = null;
    target.imgRedPoint = null;
    target.tvSign = null;
    target.flParent = null;
    target.tv_tomorrow_gold = null;

    // The listeners are removed so the views no longer hold the anonymous listeners, which capture
    // the fragment.
    dakaTabView.setOnClickListener(null);
    dakaTabView = null;
    gameTabView.setOnClickListener(null);
    gameTabView = null;
    signView.setOnClickListener(null);
    signView = null;
    goldView.setOnClickListener(null);
    goldView = null;
    withDrawView.setOnClickListener(null);
    withDrawView = null;
  }
}
