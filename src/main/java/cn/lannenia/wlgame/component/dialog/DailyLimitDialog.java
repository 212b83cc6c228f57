package cn.lannenia.wlgame.component.dialog;

import android.content.Context;

import cn.lannenia.wlgame.component.dialog.listener.AdCallback;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;

/**
 * The dialog shown when the day's game rewards are used up (play on, or watch an ad): the same
 * dialog as GameResumeDialog, under the names the two game screens call. The game id is not
 * needed by it.
 */
public class DailyLimitDialog extends GameResumeDialog {

    public DailyLimitDialog(Context context, String gameId) {
        super(context);
    }

    public void setListener(AdCallback callback) {
        setAdListener(callback);
    }

    /** This dialog's layout draws its own frame: a border image the server names is not shown. */
    public void setImageUrl(String url) {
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
