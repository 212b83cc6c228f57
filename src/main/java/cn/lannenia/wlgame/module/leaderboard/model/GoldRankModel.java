/*
 * Loads one ranking's data for its screen: the detail list from RANK_DETAIL and the share picture
 * data from RANK_SHARE. Both are GETs built by ApiClient and delivered to the caller's subscriber
 * through BaseModel.call. The param map is sent as given, so which ranking comes back depends on
 * what the caller puts in it.
 */
package cn.lannenia.wlgame.module.leaderboard.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.module.rank.bean.RankDetailBean;
import cn.lannenia.wlgame.module.rank.bean.RankShareBean;

import java.util.HashMap;

import rx.Subscriber;

/**
 * One ranking's requests: its detail list and the data of its share picture.
 */
public class GoldRankModel extends BaseModel {

    public GoldRankModel(Context context) {
        super(context);
    }

    public void fetchRankDetail(HashMap params, Subscriber<RankDetailBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.RANK_DETAIL, params, RankDetailBean.class), subscriber);
    }

    public void fetchShareInfo(HashMap params, Subscriber<RankShareBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.RANK_SHARE, params, RankShareBean.class), subscriber);
    }
}
