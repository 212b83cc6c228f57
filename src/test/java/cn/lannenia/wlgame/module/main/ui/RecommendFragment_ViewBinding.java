package cn.lannenia.wlgame.module.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  private View drinkActionBtnView;

  private View drinkWaterBtnView;

  private View drinkWaterBgView;

  private View dragActionButtonView;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so every view listed here
    // must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.drinkActionBtn, "field 'drinkActionBtn' and method 'onDrinkWaterActionClick'");
    target.drinkActionBtn = Utils.castView(view, R.id.drinkActionBtn, "field 'drinkActionBtn'", TextView.class);
    drinkActionBtnView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not fire the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrinkWaterActionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.drinkWaterBtn, "field 'drinkWaterBtn' and method 'onDrinkWaterBtnClick'");
    target.drinkWaterBtn = Utils.castView(view, R.id.drinkWaterBtn, "field 'drinkWaterBtn'", TextView.class);
    drinkWaterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrinkWaterBtnClick();
      }
    });
    target.expandPlayImg = Utils.findRequiredViewAsType(source, R.id.expandPlayImg, "field 'expandPlayImg'", ImageView.class);
    target.playImg = Utils.findRequiredViewAsType(source, R.id.playImg, "field 'playImg'", ImageView.class);
    target.waterParentLayout = Utils.findRequiredViewAsType(source, R.id.waterParentLayout, "field 'waterParentLayout'", LinearLayout.class);
    target.drinkWaterBar = Utils.findRequiredViewAsType(source, R.id.drinkWaterBar, "field 'drinkWaterBar'", ConstraintLayout.class);
    target.drinkWaterExpandBar = Utils.findRequiredViewAsType(source, R.id.drinkWaterExpandBar, "field 'drinkWaterExpandBar'", ConstraintLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.activityGameRv = Utils.findRequiredViewAsType(source, R.id.activityRv, "field 'activityGameRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // drinkWaterBg and dragActionButton have no field in the fragment; the view is kept here only
    // so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.drinkWaterBg, "method 'onDrinkWaterBgClick'");
    drinkWaterBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrinkWaterBgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dragActionButton, "method 'onGameActionClick'");
    dragActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGameActionClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and click listeners drops the links between the views and the fragment
    // so both can be released.
    target.drinkActionBtn = null;
    target.drinkWaterBtn = null;
    target.expandPlayImg = null;
    target.playImg = null;
    target.waterParentLayout = null;
    target.drinkWaterBar = null;
    target.drinkWaterExpandBar = null;
    target.mAppBarLayout = null;
    target.activityGameRv = null;
    target.smartRefreshLayout = null;

    drinkActionBtnView.setOnClickListener(null);
    drinkActionBtnView = null;
    drinkWaterBtnView.setOnClickListener(null);
    drinkWaterBtnView = null;
    drinkWaterBgView.setOnClickListener(null);
    drinkWaterBgView = null;
    dragActionButtonView.setOnClickListener(null);
    dragActionButtonView = null;
  }
}
