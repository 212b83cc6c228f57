/*
 * Sends the check-in tab's requests through BaseModel.call. Three are POSTs (the ad report,
 * drinking and the extra reward) and one is a GET for the drink list. Each pairs an ApiConstants
 * endpoint with the bean its answer is read into.
 */
package cn.lannenia.wlgame.module.main.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.base.net.bean.EmptyResultBean;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.module.mainpage.bean.MainPageDakaBean;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Requests of the home page's check-in tab: the drink list, drinking, ad reports and the extra reward.
 */
public class MainPageDakaModel extends BaseModel {

    public MainPageDakaModel(Context context) {
        super(context);
    }

    /**
     * Uses the same endpoint as MainTaskModel.reportAd, but reads the answer as EmptyResultBean
     * where that method uses BaseBean.
     */
    public void adGetReport(HashMap params, Subscriber<EmptyResultBean> subscriber) {
        call(ApiClient.getInstance().post(ApiConstants.AD_GET_REPORT, params, EmptyResultBean.class), subscriber);
    }

    public void drinkWater(HashMap params, Subscriber<DrinkWaterBean> subscriber) {
        call(ApiClient.getInstance().post(ApiConstants.DRINK_WATER, params, DrinkWaterBean.class), subscriber);
    }

    /**
     * Despite its name, this requests DRINK_LIST, and the answer comes back as a MainPageDakaBean.
     */
    public void getDakaList(HashMap params, Subscriber<MainPageDakaBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.DRINK_LIST, params, MainPageDakaBean.class), subscriber);
    }

    /**
     * Posts to INSPIRE_CALLBACK. MainTaskModel.getReward also answers with a RewardBean, but it
     * posts to TASK_INSPIRE, so the two are not interchangeable.
     */
    public void inpriseCallback(HashMap params, Subscriber<RewardBean> subscriber) {
        call(ApiClient.getInstance().post(ApiConstants.INSPIRE_CALLBACK, params, RewardBean.class), subscriber);
    }
}
