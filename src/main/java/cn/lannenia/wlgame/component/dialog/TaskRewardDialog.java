package cn.lannenia.wlgame.component.dialog;

import android.content.Context;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.module.main.bean.ReciveTaskRewardBean;

/**
 * A task's reward: the gold taken, the dialog's ad (its title, reported as shown), the button that
 * goes on (the listener's onTaskComplete) and the close (onClose).
 */
public class TaskRewardDialog extends AdRewardDialog {
    private final int taskKey;
    private TaskRewardListener listener;

    public interface TaskRewardListener {
        void onTaskComplete(android.view.View v);

        void onClose(android.view.View v);
    }

    public TaskRewardDialog(Context context, ReciveTaskRewardBean bean, int taskKey) {
        super(context);
        this.taskKey = taskKey;
        ((TextView) findViewById(R.id.tv_reward)).setText("+" + bean.data.getReward());
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onTaskComplete(v);
        });
        findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClose(v);
        });
    }

    public void setListener(TaskRewardListener listener) {
        this.listener = listener;
    }
}
