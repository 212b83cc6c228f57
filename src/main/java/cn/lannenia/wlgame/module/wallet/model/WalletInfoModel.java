/*
 * Fetches wallet information with a GET on ApiConstants.WALLET_INFO, typed as plain BaseBean, and
 * passes the observable with the caller's subscriber to BaseModel.call.
 */
package cn.lannenia.wlgame.module.wallet.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.component.base.bean.BaseBean;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public class WalletInfoModel extends BaseModel {

    public WalletInfoModel(Context context) {
        super(context);
    }

    public void fetchWalletInfo(HashMap params, Subscriber<BaseBean> subscriber) {
        Observable<BaseBean> observable = ApiClient.getInstance().get(ApiConstants.WALLET_INFO, params, BaseBean.class);
        call(observable, subscriber);
    }
}
