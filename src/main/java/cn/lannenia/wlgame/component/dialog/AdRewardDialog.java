package cn.lannenia.wlgame.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;

/**
 * The ad part the sign-in and task reward dialogs share: the ad loaded for the dialog shows as its
 * title (an own ad is reported as shown). Their layout has no border image and no video button.
 */
abstract class AdRewardDialog extends Dialog {

    AdRewardDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_reward_gold);
    }

    public void setBorderUrl(String borderUrl) {
    }

    /** A reward video is ready for the dialog. */
    public void onRewardAdLoaded(AdItemBean item) {
    }

    public void bindLiyueAd(AdData ad, AdItemBean item) {
        ((TextView) findViewById(R.id.tv_ad_title)).setText(ad.title);
        ad.reportShow();
    }

    public void bindLiyueRewardAd(AdData ad, AdItemBean item) {
        bindLiyueAd(ad, item);
    }

    public void bindTtAd(TTAdBean ad, AdItemBean item) {
        ((TextView) findViewById(R.id.tv_ad_title)).setText(ad.getDescription());
    }
}
