/*
 * Offers woman, man and cancel buttons. Any button other than cancel reaches the listener as a sex
 * code, and every press closes the dialog.
 */
package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.ui.dialog.BaseDialog;

/**
 * Lets the user pick a sex: 1 woman, 2 man (the codes the user info carries).
 */
public class SexDialog extends BaseDialog {
    public interface OnSexSelectListener {
        void onSexSelect(int sex);
    }

    private OnSexSelectListener listener;

    public SexDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sex, null);
        view.findViewById(R.id.tv_woman).setOnClickListener(this);
        view.findViewById(R.id.tv_man).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
    }

    public void setOnSexSelectListener(OnSexSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null && v.getId() != R.id.tv_cancel) {
            // Cancel never calls the listener. Of the other ids, tv_woman gives 1 and any other
            // clicked id gives 2, so tv_man gives 2.
            listener.onSexSelect(v.getId() == R.id.tv_woman ? 1 : 2);
        }
        // Dismissal runs after the listener, so the dialog also closes when no listener is set.
        dismiss();
    }
}
