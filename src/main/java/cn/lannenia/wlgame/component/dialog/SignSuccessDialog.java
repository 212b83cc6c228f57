package cn.lannenia.wlgame.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.main.bean.SignSuccessBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;

/**
 * The sign-in reward: the gold the day paid, and below it the ad loaded for the dialog (shown as
 * its title and reported as shown). Closing it tells the listener.
 */
public class SignSuccessDialog extends Dialog {
    private SignDialogListener listener;
    private String borderUrl;
    private AdItemBean rewardAd;

    public interface SignDialogListener {
        void onClose();
    }

    public SignSuccessDialog(Context context, SignSuccessBean bean) {
        super(context);
        setContentView(R.layout.dialog_area9_reward);
        ((TextView) findViewById(R.id.tv_reward)).setText("+" + bean.data.getReward());
        findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
        setOnDismissListener(d -> {
            if (listener != null) listener.onClose();
        });
    }

    public void setListener(SignDialogListener listener) {
        this.listener = listener;
    }

    public void setBorderUrl(String borderUrl) {
        this.borderUrl = borderUrl;
    }

    /** A reward video is ready for the dialog. */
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
