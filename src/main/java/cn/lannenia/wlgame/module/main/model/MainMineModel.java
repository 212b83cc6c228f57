/*
 * Issues the mine page's three GET requests. Each method pairs an ApiConstants endpoint with the
 * bean class for its answer, then hands ApiClient's stream and the caller's subscriber to
 * BaseModel.call. The model holds no state, and the parameter map is passed on exactly as the
 * caller built it.
 */
package cn.lannenia.wlgame.module.main.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.module.main.bean.FriendBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Requests of the "mine" page: friends, gold and user info.
 */
public class MainMineModel extends BaseModel {

    public MainMineModel(Context context) {
        super(context);
    }

    public void getFriendCount(HashMap params, Subscriber<FriendBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.FRIEND_COUNT, params, FriendBean.class), subscriber);
    }

    /**
     * Uses the same endpoint and bean as the getGoldNumber methods of MainPageModel and
     * MainTaskModel.
     */
    public void getGoldNumber(HashMap params, Subscriber<GoldNumberBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.GOLD_NUMBER, params, GoldNumberBean.class), subscriber);
    }

    public void getUserInfo(HashMap params, Subscriber<UserInfoBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.USER_INFO, params, UserInfoBean.class), subscriber);
    }
}
