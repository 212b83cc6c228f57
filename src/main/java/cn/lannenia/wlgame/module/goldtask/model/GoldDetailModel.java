/*
 * Holds the gold detail screen's one request: a GET to GOLD_FLOWS whose reply is parsed into
 * GoldDetailBean and delivered through BaseModel.call to the given subscriber.
 */
package cn.lannenia.wlgame.module.goldtask.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.module.gold.bean.GoldDetailBean;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Requests of the gold detail screen: the balance and the gold flows.
 */
public class GoldDetailModel extends BaseModel {

    public GoldDetailModel(Context context) {
        super(context);
    }

    /**
     * The map is sent unchanged; GoldDetailActivity fills it with the uid and the common params.
     */
    public void getGoldFlows(HashMap params, Subscriber<GoldDetailBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.GOLD_FLOWS, params, GoldDetailBean.class), subscriber);
    }
}
