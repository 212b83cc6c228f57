/*
 * Connects WithDrawActivity's annotated fields and its click handler to views in the activity
 * layout. The constructor looks up each required view by id and casts it into its field. For the
 * seven clickable ids it also keeps the view and installs a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind reverses this by nulling the fields, detaching each listener
 * and dropping the kept views, and it refuses a second call.
 */
package cn.lannenia.wlgame.module.withdraw.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks the binding as already released.
   */
  private WithDrawActivity target;

  /**
   * Click views are held separately so that unbind can detach their listeners after the target's
   * fields are nulled; rl_back and rl_menu exist only here.
   */
  private View viewBack;

  private View viewTixianNow;

  private View viewWxTxt;

  private View viewAlipayTxt;

  private View viewLayoutSetting;

  private View viewMenu;

  private View viewTiaokuan;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Binding against the window's decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing, and castView
    // throws if the view is not of the expected type.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coins_number, "field 'tvCoinsNumber'");
    target.tvCoinsNumber = Utils.castView(view, R.id.tv_coins_number, "field 'tvCoinsNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wx_txt, "field 'tvWxTxt' and method 'onViewClicked'");
    target.tvWxTxt = Utils.castView(view, R.id.tv_wx_txt, "field 'tvWxTxt'", TextView.class);
    viewWxTxt = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to the shared
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipay_txt, "field 'tvAlipayTxt' and method 'onViewClicked'");
    target.tvAlipayTxt = Utils.castView(view, R.id.tv_alipay_txt, "field 'tvAlipayTxt'", TextView.class);
    viewAlipayTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wx, "field 'imgWx'");
    target.imgWx = Utils.castView(view, R.id.img_wx, "field 'imgWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_alipay, "field 'imgAlipay'");
    target.imgAlipay = Utils.castView(view, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_jixu, "field 'iconJixu'");
    target.iconJixu = Utils.castView(view, R.id.icon_jixu, "field 'iconJixu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_huilv, "field 'tvHuilv'");
    target.tvHuilv = Utils.castView(view, R.id.tv_huilv, "field 'tvHuilv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = Utils.castView(view, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian_now, "field 'tvTixianNow' and method 'onViewClicked'");
    target.tvTixianNow = Utils.castView(view, R.id.tv_tixian_now, "field 'tvTixianNow'", TextView.class);
    viewTixianNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_hint, "field 'tvBindHint'");
    target.tvBindHint = Utils.castView(view, R.id.tv_bind_hint, "field 'tvBindHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_setting, "field 'layoutSetting' and method 'onViewClicked'");
    target.layoutSetting = Utils.castView(view, R.id.layout_setting, "field 'layoutSetting'", ConstraintLayout.class);
    viewLayoutSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_refresh, "field 'smart_refresh'");
    target.smart_refresh = Utils.castView(view, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tiaokuan, "field 'tv_tiaokuan' and method 'onViewClicked'");
    target.tv_tiaokuan = Utils.castView(view, R.id.tv_tiaokuan, "field 'tv_tiaokuan'", TextView.class);
    viewTiaokuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_hint, "field 'tv_withdraw_hint'");
    target.tv_withdraw_hint = Utils.castView(view, R.id.tv_withdraw_hint, "field 'tv_withdraw_hint'", TextView.class);
    // rl_back and rl_menu are bound for clicks only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu, "method 'onViewClicked'");
    viewMenu = view;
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
    WithDrawActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so that the activity no longer holds references to the views.
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvCoinsNumber = null;
    target.tvWxTxt = null;
    target.tvAlipayTxt = null;
    target.imgWx = null;
    target.imgAlipay = null;
    target.tvSetting = null;
    target.iconJixu = null;
    target.tvHuilv = null;
    target.recycleView = null;
    target.tvHint = null;
    target.tvTixianNow = null;
    target.tvBindHint = null;
    target.layoutSetting = null;
    target.smart_refresh = null;
    target.tv_tiaokuan = null;
    target.tv_withdraw_hint = null;

    // Removing each listener breaks the listener's reference back to the target.
    viewWxTxt.setOnClickListener(null);
    viewWxTxt = null;
    viewAlipayTxt.setOnClickListener(null);
    viewAlipayTxt = null;
    viewTixianNow.setOnClickListener(null);
    viewTixianNow = null;
    viewLayoutSetting.setOnClickListener(null);
    viewLayoutSetting = null;
    viewTiaokuan.setOnClickListener(null);
    viewTiaokuan = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
  }
}
