/*
 * Gathers the requests of the activity hall and the recommend page behind one model. Every method
 * builds its request with the shared ApiClient and passes it, with the caller's subscriber, to
 * BaseModel.call. Reads are GETs, and the ad report, the reward and drinking are POSTs. Only the
 * homepage sections are not parsed into a bean: the reply is read as a Gson JsonElement and turned
 * back into JSON text. Four of the endpoints, with the same beans, are also used by
 * DrinkWaterModel.
 */
package cn.lannenia.wlgame.module.home.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.game.bean.GameRecommendBean;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.module.main.bean.MainActivityBean;
import com.google.gson.JsonElement;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Requests of the activity hall and the recommend page: activity cards, recommended games, the
 * homepage sections (raw JSON), ad slots and reports, drinking water and the video reward.
 */
public class MainActivityModel extends BaseModel {

    public MainActivityModel(Context context) {
        super(context);
    }

    public void getActivityCardList(HashMap params, Subscriber<MainActivityBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.ACTIVITY_CARD_LIST, params, MainActivityBean.class), subscriber);
    }

    public void getGameRecommends(HashMap params, Subscriber<GameRecommendBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.GAME_RECOMMEND, params, GameRecommendBean.class), subscriber);
    }

    public void getHomepageData(HashMap params, Subscriber<String> subscriber) {
        // The map step turns the parsed element back into compact JSON, so a reply of {"a": 1}
        // reaches the subscriber as the String {"a":1}.
        call(ApiClient.getInstance().get(ApiConstants.HOMEPAGE_DATA, params, JsonElement.class).map(JsonElement::toString), subscriber);
    }

    /**
     * Same slot endpoint as DrinkWaterModel.getAdInfo and MainPageRankModel.fetchAdInfo.
     */
    public void getAdInfo(HashMap params, Subscriber<ActivityAdInfoBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.ACTIVITY_AD_INFO, params, ActivityAdInfoBean.class), subscriber);
    }

    /**
     * Same endpoint as DrinkWaterModel.adGetReport.
     */
    public void reportAd(HashMap params, Subscriber<BaseBean> subscriber) {
        call(ApiClient.getInstance().post(ApiConstants.AD_GET_REPORT, params, BaseBean.class), subscriber);
    }

    /**
     * Same endpoint as DrinkWaterModel.inpriseCallback.
     */
    public void getReward(HashMap params, Subscriber<RewardBean> subscriber) {
        call(ApiClient.getInstance().post(ApiConstants.INSPIRE_CALLBACK, params, RewardBean.class), subscriber);
    }

    public void drinkWater(HashMap params, Subscriber<DrinkWaterBean> subscriber) {
        call(ApiClient.getInstance().post(ApiConstants.DRINK_WATER, params, DrinkWaterBean.class), subscriber);
    }
}
