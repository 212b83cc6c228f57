/*
 * Withdrawal success dialog whose OK button reports to the listener with an empty string. It does
 * not dismiss itself here, so closing it is left to the listener or the base dialog.
 */
package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.ui.dialog.BaseDialog;
import cn.lannenia.wlgame.component.dialog.listener.DialogActionListener;

public class WithdrawSuccessDialog extends BaseDialog {


    private Context context;
    private View contentView;
    DialogActionListener listener;
    private TextView btnOk;

    public void setListener(DialogActionListener listener){
        this.listener=listener;
    }


    public WithdrawSuccessDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_with_draw_success, null);
        btnOk = contentView.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        setContentView(contentView);
    }
    @Override
    public void onClick(View v) {
        int id= v.getId();
        if (id == R.id.btn_ok) {
            if (listener!=null){
                // The empty string is the only value passed from this dialog.
                listener.onAction("");
            }
        }
        // Runs for every click, including OK, after the listener has been notified.
        super.onClick(v);
    }



}
