/*
 * Help dialog with a single OK button that dismisses it. Clicks are then passed on to the base
 * dialog's handler.
 */
package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.ui.dialog.BaseDialog;

public class WithdrawHelpDialog extends BaseDialog {


    private Context context;
    private View contentView;
    private TextView btnOk;


    public WithdrawHelpDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_with_draw_help, null);
        btnOk = contentView.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        setContentView(contentView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_ok) {
            // Dismisses first, then lets the base class see the same click.
            dismiss();
        }
        super.onClick(v);
    }


}
