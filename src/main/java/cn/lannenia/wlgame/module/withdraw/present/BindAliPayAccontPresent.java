/*
 * Presenter that submits an account binding request and reports the outcome to a WalletTipView.
 * doBind builds the parameter map from the stored uid and the caller's values, adds the common
 * parameters and sends it through WalletInfoModel.fetchWalletInfo. Status 1000 calls showTip with
 * the account, any other status toasts the server's desc, and a request error toasts a fixed
 * message. clear has nothing to release.
 */
package cn.lannenia.wlgame.module.withdraw.present;

import android.app.Activity;

import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.wallet.model.WalletInfoModel;
import cn.lannenia.wlgame.module.wallet.view.WalletTipView;
import cn.lannenia.wlgame.utils.ToastUtil2;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import java.util.HashMap;

import rx.Subscriber;

public class BindAliPayAccontPresent implements BasePresenter {
    WalletTipView iBindAliPayAccontView;
    WalletInfoModel bindAliPayAccontModle;

    public BindAliPayAccontPresent(WalletTipView walletTipView) {
        this.iBindAliPayAccontView = walletTipView;
        // The model is built from the view's context, so the view must supply one at construction.
        this.bindAliPayAccontModle = new WalletInfoModel(walletTipView.getContext());
    }

    @Override
    public void clear() {
    }

    /**
     * idCard is sent as idcard, realName as real_name and account as account. On success account is also passed
     * to showTip.
     */
    public void doBind(Activity activity, String idCard, String realName, final String account) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // uid comes from UserInfoHelper for the view's context; the activity argument is used only
        // for the common parameters.
        hashMap.put("uid", UserInfoHelper.getInstance(this.iBindAliPayAccontView.getContext()).getUid());
        hashMap.put("real_name", realName);
        hashMap.put("idcard", idCard);
        hashMap.put("account", account);
        CommonParamsHelper.addCommonParams(activity, hashMap);
        this.bindAliPayAccontModle.fetchWalletInfo(hashMap, new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                ToastUtil2.showToast("服务器异常，请稍后再试...");
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Only status 1000 reaches the view; every other reply just toasts desc.
                if (baseBean.status == 1000) {
                    BindAliPayAccontPresent.this.iBindAliPayAccontView.showTip(account);
                } else {
                    ToastUtil2.showToast(baseBean.desc);
                }
            }
        });
    }
}
