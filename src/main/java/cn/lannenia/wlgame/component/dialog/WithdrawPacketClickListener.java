/*
 * Debounced click listener that forwards taps to WithdrawPacketDialog's onOpenClick with the
 * tapped view.
 */
package cn.lannenia.wlgame.component.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawPacketClickListener extends DebouncingOnClickListener {
  private final WithdrawPacketDialog_ViewBinding binding;

  private final WithdrawPacketDialog target;

  WithdrawPacketClickListener(WithdrawPacketDialog_ViewBinding binding,
      WithdrawPacketDialog target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onOpenClick(view);
  }
}
