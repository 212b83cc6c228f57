/*
 * Loads the main ranking screen: the list of rankings from RANK_LIST and the ad slots from
 * ACTIVITY_AD_INFO, the same slot endpoint that the drink-water and activity hall models call.
 * Both are GETs built by ApiClient and delivered to the caller's subscriber by BaseModel.call.
 */
package cn.lannenia.wlgame.module.leaderboard.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.RankListBean;

import java.util.HashMap;

import rx.Subscriber;

/**
 * The main ranking screen's requests: the list of rankings and the ad slots shown under it.
 */
public class MainPageRankModel extends BaseModel {

    public MainPageRankModel(Context context) {
        super(context);
    }

    public void fetchRankList(HashMap params, Subscriber<RankListBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.RANK_LIST, params, RankListBean.class), subscriber);
    }

    public void fetchAdInfo(HashMap params, Subscriber<ActivityAdInfoBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.ACTIVITY_AD_INFO, params, ActivityAdInfoBean.class), subscriber);
    }
}
