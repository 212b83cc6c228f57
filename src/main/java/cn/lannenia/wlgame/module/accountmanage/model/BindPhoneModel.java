/*
 * Wraps three account-binding requests for the presenters. Each method sends the caller's
 * parameter map to the singleton ApiClient as a POST to a fixed ApiConstants endpoint and names
 * the bean class the reply is read into. It then passes the result and the caller's Subscriber to
 * the inherited subscribe. The model keeps no state beyond the Context given to BaseModel, so its
 * calls can come in any order.
 */
package cn.lannenia.wlgame.module.accountmanage.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.login.bean.CodeBean;
import cn.lannenia.wlgame.module.userinfo.bean.TeenAgerBean;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class BindPhoneModel extends BaseModel{
    public BindPhoneModel(Context context) {
        super(context);
    }

    public void getCode(Map<String, Object> map, Subscriber<CodeBean> subscriber) {
        subscribe(ApiClient.getInstance().post(ApiConstants.GET_CODE_URL, map, CodeBean.class), subscriber);
    }
    public void bindPhone(Map<String, Object> map, Subscriber<BaseBean> subscriber) {
        subscribe(ApiClient.getInstance().post(ApiConstants.BIND_PHONE_URL, map, BaseBean.class), subscriber);
    }
    /**
     * The raw HashMap means entry types are not checked at compile time, unlike the Map<String,
     * Object> used by the other two methods.
     */
    public void adolescentClose(HashMap params, Subscriber<TeenAgerBean> subscriber) {
        subscribe(ApiClient.getInstance().post(ApiConstants.ADOLESCENT_CLOSE_URL, params, TeenAgerBean.class), subscriber);
    }
}
