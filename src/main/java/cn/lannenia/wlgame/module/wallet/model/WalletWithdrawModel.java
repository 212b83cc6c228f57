/*
 * Withdrawal requests for the wallet: the amount, the eligibility check and the withdrawal list
 * use ApiClient.fetch with the caller's params map, and only the submission posts a body string
 * alongside them. Each method builds one typed observable and passes it with the caller's
 * subscriber to BaseModel.call; nothing here enforces an order between the calls.
 */
package cn.lannenia.wlgame.module.wallet.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.withdraw.bean.WithDrawCheckBean;
import cn.lannenia.wlgame.module.withdraw.bean.WithDrawListBean;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public class WalletWithdrawModel extends BaseModel {

    public WalletWithdrawModel(Context context) {
        super(context);
    }

    //获取提现金额
    public void fetchGoldNumber(HashMap paramsMap, Subscriber<GoldNumberBean> subscriber) {
        Observable<GoldNumberBean> observable = ApiClient.getInstance().fetch(ApiConstants.GOLD_NUMBER, paramsMap, GoldNumberBean.class);
        call(observable, subscriber);
    }

    //检查是否能提现
    public void checkWithdraw(HashMap paramsMap, Subscriber<WithDrawCheckBean> subscriber) {
        Observable<WithDrawCheckBean> observable = ApiClient.getInstance().fetch(ApiConstants.WITHDRAW_CHECK, paramsMap, WithDrawCheckBean.class);
        call(observable, subscriber);
    }

    //获取提现列表
    public void fetchWithdrawList(HashMap paramsMap, Subscriber<WithDrawListBean> subscriber) {
        Observable<WithDrawListBean> observable = ApiClient.getInstance().fetch(ApiConstants.WITHDRAW_LIST, paramsMap, WithDrawListBean.class);
        call(observable, subscriber);
    }

    //提现接口
    public void submitWithdraw(HashMap paramsMap, String body, Subscriber<BaseBean> subscriber) {
        // body is the request payload as a string, kept separate from paramsMap; the reply is
        // parsed only as a plain BaseBean.
        Observable<BaseBean> observable = ApiClient.getInstance().post(ApiConstants.WITHDRAW_SUBMIT, body, paramsMap, BaseBean.class);
        call(observable, subscriber);
    }
}
