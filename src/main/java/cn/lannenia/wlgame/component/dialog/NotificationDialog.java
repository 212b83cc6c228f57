/*
 * Shows the notification explanation layout with one OK button; pressing it hands control to the
 * callback when one is set, and otherwise just closes the dialog.
 */
package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.ui.dialog.BaseDialog;
import cn.lannenia.wlgame.component.dialog.listener.ActionCallback;

/**
 * Tells what the app's notifications are for; its button hands over to the callback.
 */
public class NotificationDialog extends BaseDialog {
    private ActionCallback callback;

    public NotificationDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notification, null);
        view.findViewById(R.id.tv_ok).setOnClickListener(this);
        setContentView(view);
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // With a callback set, the dialog stays open, so closing it is up to the callback;
        // onConfirm gets "" because there is no text field.
        if (callback != null) {
            callback.onConfirm("");
        } else {
            dismiss();
        }
    }
}
