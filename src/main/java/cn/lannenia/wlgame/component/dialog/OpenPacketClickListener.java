/*
 * Debounced click handler created by the OpenPacketDialog view binding. Each click that passes the
 * debounce is forwarded, with its view, to the dialog's onOpenClick.
 */
package cn.lannenia.wlgame.component.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenPacketClickListener extends DebouncingOnClickListener {
    /**
     * Held alongside the dialog; doClick itself uses only the dialog.
     */
    final OpenPacketDialog_ViewBinding binding;
    final OpenPacketDialog dialog;

    OpenPacketClickListener(OpenPacketDialog_ViewBinding viewBinding, OpenPacketDialog openPacketDialog) {
        this.binding = viewBinding;
        this.dialog = openPacketDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onOpenClick(view);
    }
}
