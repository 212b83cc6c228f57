/*
 * Wraps an AlertDialog.Builder for the owning activity; message and buttons go to the builder, and
 * show builds the dialog from them.
 */
package cn.lannenia.wlgame.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A question with a confirm and a cancel button.
 */
public class ConfirmDialog {
    private final Activity activity;
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
        this.builder = new AlertDialog.Builder(activity);
    }

    public void setMessage(String message) {
        builder.setMessage(message);
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
    }

    public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
    }

    public void show() {
        // Nothing is shown once the activity is finishing, so a late call after leaving the screen
        // does nothing.
        if (!activity.isFinishing()) {
            dialog = builder.show();
        }
    }
}
