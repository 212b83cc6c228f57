package cn.lannenia.wlgame.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.main.bean.ReciveTaskRewardBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;

/**
 * A task's reward: the gold taken, the dialog's ad (its title, reported as shown), the button that
 * goes on (the listener's onTaskComplete) and the close (onClose).
 */
public class TaskRewardDialog extends Dialog {
    private final int taskKey;
    private TaskRewardListener listener;
    private String borderUrl;
    private AdItemBean rewardAd;

    public interface TaskRewardListener {
        void onTaskComplete(android.view.View v);

        void onClose(android.view.View v);
    }

    public TaskRewardDialog(Context context, ReciveTaskRewardBean bean, int taskKey) {
        super(context);
        this.taskKey = taskKey;
        setContentView(R.layout.dialog_area9_reward);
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

    public void setBorderUrl(String borderUrl) {
        this.borderUrl = borderUrl;
    }

    public void onRewardAdLoaded(AdItemBean item) {
        rewardAd = item;
    }

    public void bindLiyueAd(AdData ad, AdItemBean item) {
        ((TextView) findViewById(R.id.tv_ad_title)).setText(ad.title);
        ad.reportShow();
    }

    public void bindLiyueRewardAd(AdData ad, AdItemBean item) {
        rewardAd = item;
        bindLiyueAd(ad, item);
    }

    public void bindTtAd(TTAdBean ad, AdItemBean item) {
        ((TextView) findViewById(R.id.tv_ad_title)).setText(ad.getDescription());
    }
}
