package cn.lannenia.wlgame.component.dialog;

import android.content.Context;

import cn.lannenia.wlgame.component.dialog.listener.AdCallback;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;

/**
 * The reward dialog after a paid game round, under the portrait game screen's names: the same
 * dialog as ExitGameDialog (the landscape screen's "inspireDialog"), whose calls these pass on to.
 */
public class InspireDialog extends ExitGameDialog {

    public InspireDialog(Context context, String gameId) {
        super(context, gameId);
    }

    public void setListener(AdCallback callback) {
        setAdListener(callback);
    }

    public void setButtonText(String text) {
        setRewardText(text);
    }

    /** This dialog's layout draws its own frame: a border image the server names is not shown. */
    public void setImageUrl(String url) {
    }

    public void setCoins(int coins) {
        showRiseNumber(coins);
    }

    public void bindRewardAd(AdData adData, AdItemBean item) {
        showRewardAd(adData, item);
    }

    public void bindAdItem(AdItemBean item) {
        showMasterAd(item);
    }

    public void bindAd(AdData adData, AdItemBean item) {
        showLiyueAd(adData, item);
    }

    public void bindTTAd(TTAdBean ad, AdItemBean item) {
        showToutiaoAd(ad, item);
    }
}
