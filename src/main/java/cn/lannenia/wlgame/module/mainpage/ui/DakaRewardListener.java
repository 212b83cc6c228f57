package cn.lannenia.wlgame.module.mainpage.ui;

import android.app.Activity;
import android.content.Intent;

import cn.lannenia.wlgame.component.dialog.listener.AdCallback;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.sdk.ad.bean.AdTypeBean;

/**
 * The check-in reward dialog's ad events: a reward video watched to its end claims the extra
 * gold, handed to the page as the video screen's result (request code 1 with its ad slot).
 */
class DakaRewardListener implements AdCallback {
    private final MainPageDakaFragment fragment;

    DakaRewardListener(MainPageDakaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdRewarded(AdData ad, AdItemBean item) {
        if (item == null || !fragment.isAdded()) {
            return;
        }
        AdTypeBean slot = new AdTypeBean();
        slot.masterEnum = item.getMaster_enum();
        slot.space = "" + item.getSpace();
        slot.position = "" + item.getPosition();
        fragment.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("adTypeBean", slot));
    }
}
