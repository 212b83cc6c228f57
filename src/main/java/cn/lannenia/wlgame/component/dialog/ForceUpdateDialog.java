/*
 * Shows update information in a dialog that outside taps cannot close. `rl_video_parent` calls the
 * listener's `onConfirm("")` and leaves the dialog open, while `tv_btn_word` calls `onCancel` and
 * then dismisses. `BaseDialog`'s `onClick` runs before either action.
 */
package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.ui.dialog.BaseDialog;
import cn.lannenia.wlgame.component.dialog.listener.ActionCallback;

public class ForceUpdateDialog extends BaseDialog {
    private View rootView;
    private Context context;

    private TextView updateInfoText;

    private ActionCallback updateListener;

    public ForceUpdateDialog(@NonNull Context context, String info) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_force_update, null);
        // The layout reuses the ids `rl_video_parent` and `tv_btn_word` for the confirm and cancel
        // controls.
        rootView.findViewById(R.id.rl_video_parent).setOnClickListener(this);
        rootView.findViewById(R.id.tv_btn_word).setOnClickListener(this);
        updateInfoText = rootView.findViewById(R.id.tv_update_info);
        updateInfoText.setText(info);
        setCanceledOnTouchOutside(false);
        setContentView(rootView);


    }

    public void setUpdateListener(ActionCallback updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int id = view.getId();
        // Confirm leaves the dialog showing; only the cancel path below dismisses it.
        if (id == R.id.rl_video_parent) {

            if (updateListener != null) {
                updateListener.onConfirm("");
            }
        } else if (id == R.id.tv_btn_word) {
            if (updateListener != null) {
                updateListener.onCancel();
            }
            ForceUpdateDialog.this.dismiss();
        }
    }
}
