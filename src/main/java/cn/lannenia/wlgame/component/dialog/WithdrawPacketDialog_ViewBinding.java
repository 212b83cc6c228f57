/*
 * Binds the open image of a WithdrawPacketDialog to a click listener and undoes that in unbind.
 * The one-argument constructor searches the dialog's decor view.
 */
package cn.lannenia.wlgame.component.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lannenia.wlgame.R;

/**
 * Routes the open button of WithdrawPacketDialog to onOpenClick.
 */
public class WithdrawPacketDialog_ViewBinding implements Unbinder {
  private WithdrawPacketDialog target;

  private View viewPacketOpen;

  @UiThread
  public WithdrawPacketDialog_ViewBinding(WithdrawPacketDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawPacketDialog_ViewBinding(WithdrawPacketDialog target, View source) {
    this.target = target;
    // findRequiredView throws when the id is missing, and the string names the bound method in
    // that message.
    viewPacketOpen = Utils.findRequiredView(source, R.id.ivPacketOpen, "method 'onOpenClick'");
    viewPacketOpen.setOnClickListener(new WithdrawPacketClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    viewPacketOpen.setOnClickListener(null);
    viewPacketOpen = null;
  }
}
