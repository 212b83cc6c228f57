/*
 * Fetches the home configuration: requestConfig asks ApiClient for a GET on
 * ApiConstants.HOME_CONFIG with the caller's params, typed as plain BaseBean, and passes that
 * observable with the caller's subscriber to BaseModel.call.
 */
package cn.lannenia.wlgame.module.home.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.component.base.bean.BaseBean;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public class HomeConfigModel extends BaseModel {

    public HomeConfigModel(Context context) {
        super(context);
    }

    public void requestConfig(HashMap params, Subscriber<BaseBean> subscriber){
        Observable<BaseBean> observable = ApiClient.getInstance().get(ApiConstants.HOME_CONFIG, params, BaseBean.class);
        call(observable,subscriber);
    }
}
