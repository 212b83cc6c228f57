/*
 * Shows a two-button prompt from its own layout; cancel and confirm both just close the dialog,
 * and no choice is passed back to any caller.
 */
package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.ui.dialog.BaseDialog;

/**
 * 青少年模式弹框
 */
public class TeenagersDialog extends BaseDialog {

    private Context context;
    private View rootView;
    private TextView cancelText;
    private TextView okText;

    public TeenagersDialog(@NonNull Context context) {
        super(context);

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_teenagersmodle, null);
        cancelText = rootView.findViewById(R.id.tv_cancel);
        okText = rootView.findViewById(R.id.tv_ok);
        cancelText.setOnClickListener(this);
        okText.setOnClickListener(this);

        setContentView(rootView);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids other than the two buttons fall through without effect.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                dismiss();
                break;
        }
    }
}
