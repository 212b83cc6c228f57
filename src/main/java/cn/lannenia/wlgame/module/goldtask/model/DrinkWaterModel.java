/*
 * Wraps the drink-water screen's five server calls. Each one builds its request with the shared
 * ApiClient and hands it to BaseModel.call together with the caller's subscriber, which receives
 * the parsed bean. Drinking, the ad report and the reward callback are POSTs, while the drink list
 * and the ad slots are GETs. The caller's param map is sent as given; nothing here adds to it or
 * looks at the reply.
 */
package cn.lannenia.wlgame.module.goldtask.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.module.main.bean.MainPageDakaBean;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Requests of the drink-water screen: the drink list, drinking, ads and the extra reward.
 */
public class DrinkWaterModel extends BaseModel {

    public DrinkWaterModel(Context context) {
        super(context);
    }

    /**
     * Same endpoint and bean as MainActivityModel.drinkWater.
     */
    public void drinkWater(HashMap params, Subscriber<DrinkWaterBean> subscriber) {
        call(ApiClient.getInstance().post(ApiConstants.DRINK_WATER, params, DrinkWaterBean.class), subscriber);
    }

    public void adGetReport(HashMap params, Subscriber<BaseBean> subscriber) {
        call(ApiClient.getInstance().post(ApiConstants.AD_GET_REPORT, params, BaseBean.class), subscriber);
    }

    /**
     * Fetches DRINK_LIST, and the reply is parsed as MainPageDakaBean.
     */
    public void getDakaList(HashMap params, Subscriber<MainPageDakaBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.DRINK_LIST, params, MainPageDakaBean.class), subscriber);
    }

    public void getAdInfo(HashMap params, Subscriber<ActivityAdInfoBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.ACTIVITY_AD_INFO, params, ActivityAdInfoBean.class), subscriber);
    }

    /**
     * Posts to INSPIRE_CALLBACK and parses the reply as RewardBean; MainActivityModel.getReward
     * posts to the same endpoint.
     */
    public void inpriseCallback(HashMap params, Subscriber<RewardBean> subscriber) {
        call(ApiClient.getInstance().post(ApiConstants.INSPIRE_CALLBACK, params, RewardBean.class), subscriber);
    }
}
