package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.module.main.bean.SignSuccessBean;

/**
 * The sign-in reward: the gold the day paid, and below it the ad loaded for the dialog (shown as
 * its title and reported as shown). Closing it tells the listener.
 */
public class SignSuccessDialog extends AdRewardDialog {
    private SignDialogListener listener;

    public interface SignDialogListener {
        void onClose();
    }

    public SignSuccessDialog(Context context, SignSuccessBean bean) {
        super(context);
        ((TextView) findViewById(R.id.tv_reward)).setText("+" + bean.data.getReward());
        findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
        setOnDismissListener(d -> {
            if (listener != null) listener.onClose();
        });
    }

    public void setListener(SignDialogListener listener) {
        this.listener = listener;
    }
}
