/*
 * Makes the game centre's two GET calls through ApiClient, each parsed into its bean and delivered
 * to the given Subscriber.
 */
package cn.lannenia.wlgame.module.gamelist.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.component.base.bean.CommStringBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;

import java.util.HashMap;

import rx.Subscriber;

/**
 * The game centre's requests: the adult check (data "true" hides the games) and the gold totals.
 */
public class GameCenterModel extends BaseModel {
    public GameCenterModel(Context context) {
        super(context);
    }

    /**
     * Despite the method name, this calls the GAME_ADULT endpoint; the CommStringBean reaches
     * GameCenterView through showAd, which forwards to onGameAdultResult.
     */
    public void getAdConfig(HashMap<String, Object> params, Subscriber<CommStringBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.GAME_ADULT, params, CommStringBean.class), subscriber);
    }

    public void getGoldNumber(HashMap<String, Object> params, Subscriber<GoldNumberBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.GOLD_NUMBER, params, GoldNumberBean.class), subscriber);
    }
}
