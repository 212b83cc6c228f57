/*
 * Fetches wallet records with a GET on ApiConstants.WALLET_RECORD, typed as plain BaseBean, and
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

public class WalletRecordModel extends BaseModel {

    public WalletRecordModel(Context context) {
        super(context);
    }

    public void fetchWalletRecord(HashMap params, Subscriber<BaseBean> subscriber) {
        Observable<BaseBean> observable = ApiClient.getInstance().get(ApiConstants.WALLET_RECORD, params, BaseBean.class);
        call(observable, subscriber);
    }
}
