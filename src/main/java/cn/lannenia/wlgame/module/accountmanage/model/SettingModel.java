/*
 * Backs the settings screen with two requests, an ad lookup sent as a GET and a logout sent as a
 * POST. Each reply is read into its bean class and routed through the inherited subscribe to the
 * caller's Subscriber.
 */
package cn.lannenia.wlgame.module.accountmanage.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class SettingModel extends BaseModel{
    public SettingModel(Context context) {
        super(context);
    }

    /**
     * SettingPresent fills this map with the ad slot keys and the common parameters before
     * calling.
     */
    public void getAdInfo(HashMap map, Subscriber<ActivityAdInfoBean> subscriber) {
        subscribe(ApiClient.getInstance().get(ApiConstants.AD_INFO_URL, map, ActivityAdInfoBean.class), subscriber);
    }
    public void loginOut(Map<String, Object> map, Subscriber<BaseBean> subscriber) {
        subscribe(ApiClient.getInstance().post(ApiConstants.LOGIN_OUT_URL, map, BaseBean.class), subscriber);
    }
}
