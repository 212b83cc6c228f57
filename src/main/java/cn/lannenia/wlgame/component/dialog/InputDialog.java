/*
 * Shows an edit field prefilled with the given text; OK passes the trimmed text to the
 * ActionCallback, and either button closes the dialog.
 */
package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.ui.dialog.BaseDialog;
import cn.lannenia.wlgame.component.dialog.listener.ActionCallback;

/**
 * Asks for one line of text (the nickname), starting from the given text; OK hands the text to the
 * listener.
 */
public class InputDialog extends BaseDialog {
    private final EditText etInput;
    private ActionCallback listener;

    public InputDialog(Context context, String text) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        etInput = view.findViewById(R.id.et_input);
        etInput.setText(text);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_ok).setOnClickListener(this);
        setContentView(view);
    }

    public void setOnConfirmListener(ActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Cancel skips the listener, and OK with no listener set only closes.
        if (v.getId() == R.id.tv_ok && listener != null) {
            // Trimming turns "  Tom " into "Tom"; blank input reaches the listener as an empty
            // string.
            listener.onConfirm(etInput.getText().toString().trim());
        }
        dismiss();
    }
}
