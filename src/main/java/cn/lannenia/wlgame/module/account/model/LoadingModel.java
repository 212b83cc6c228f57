/*
 * Wraps the app's init call. The caller's parameter map is posted to the init endpoint, and
 * BaseModel.subscribe delivers the reply, parsed as CommStringBean, to the given subscriber.
 */
package cn.lannenia.wlgame.module.account.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.component.base.bean.CommStringBean;

import java.util.Map;

import rx.Subscriber;

/**
 * The launch's init request.
 */
public class LoadingModel extends BaseModel {

    public LoadingModel(Context context) {
        super(context);
    }

    public void apiInit(Map map, Subscriber<CommStringBean> subscriber) {
        subscribe(ApiClient.getInstance().post(ApiConstants.API_INIT, map, CommStringBean.class), subscriber);
    }
}
