/*
 * Shows update text in a dialog that outside taps cannot close, and reports a view event as soon
 * as it is built. The confirm view calls the listener's onConfirm with an empty string and reports
 * a click; the other view calls onCancel. Both then dismiss.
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
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;

public class UpdateVersionDialog extends BaseDialog {

    private Context context;
    private View rootView;
    private TextView infoText;
    private ActionCallback listener;

    public UpdateVersionDialog(@NonNull Context context, String updateInfo) {
        super(context);

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_updateversion, null);

        rootView.findViewById(R.id.rl_video_parent).setOnClickListener(this);
        rootView.findViewById(R.id.tv_btn_word).setOnClickListener(this);
        infoText = rootView.findViewById(R.id.tv_update_info);
        infoText.setText(updateInfo);
        setCanceledOnTouchOutside(false);

        setContentView(rootView);
        // Sent at construction, not at show, so a dialog built but never shown still counts as
        // viewed.
        StatisticsReporter.reportView(getContext(), -4050, 4);
    }

    /**
     * Optional: with no listener both buttons still report as above and close the dialog.
     */
    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_video_parent:
                if (listener != null) {
                    listener.onConfirm("");
                }
                StatisticsReporter.reportClick(getContext(), -4051, 4);
                dismiss();
                break;

            case R.id.tv_btn_word:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
        }
    }

}
