/*
 * Shows the withdraw packet layout. ButterKnife.bind wires the open image, through the generated
 * binding, to onOpenClick, which closes the dialog and starts the withdraw activity.
 */
package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.ui.dialog.BaseDialog;
import cn.lannenia.wlgame.module.withdraw.ui.WithDrawActivity;

/**
 * Withdraw red-packet dialog: opening the packet closes it and opens the withdraw screen.
 */
public class WithdrawPacketDialog extends BaseDialog {

    public WithdrawPacketDialog(@NonNull Context context) {
        super(context);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_withdraw_packet, null));
        // Binding must come after setContentView, because the binding looks up its views in the
        // window's decor view.
        ButterKnife.bind(this);
    }

    void onOpenClick(View view) {
        dismiss();
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the context is not an activity.
        getContext().startActivity(new Intent(getContext(), WithDrawActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
