/*
 * Starts WeChat authorization through the open SDK and submits a name and id binding request,
 * reporting to a WalletAlertView. doAuthorWX creates and registers the API with the app id read
 * from config, installs a broadcast receiver that re-registers that id when the refresh action
 * arrives, and sends an auth request with a fixed scope and state. clear unregisters that
 * receiver; until it runs, the receiver stays registered on the view's context. doBind follows the
 * same map, common-parameter and status handling as the Alipay presenter but goes through
 * WalletRecordModel.fetchWalletRecord.
 */
package cn.lannenia.wlgame.module.withdraw.present;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.wallet.model.WalletRecordModel;
import cn.lannenia.wlgame.module.wallet.view.WalletAlertView;
import cn.lannenia.wlgame.utils.AppConfigUtil;
import cn.lannenia.wlgame.utils.ToastUtil2;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import rx.Subscriber;

public class BindWxAccontPresent implements BasePresenter {
    /**
     * Null until doAuthorWX runs; the receiver is registered only after it is set.
     */
    private IWXAPI api;
    /**
     * Null while no receiver is registered; clear resets it after unregistering.
     */
    private BroadcastReceiver refreshReceiver;
    WalletAlertView iBindWxAccountView;
    WalletRecordModel bindWxAccountModle;

    public BindWxAccontPresent(WalletAlertView walletAlertView) {
        this.iBindWxAccountView = walletAlertView;
        this.bindWxAccountModle = new WalletRecordModel(walletAlertView.getContext());
    }

    @Override
    public void clear() {
        if (this.refreshReceiver != null) {
            this.iBindWxAccountView.getContext().unregisterReceiver(this.refreshReceiver);
            this.refreshReceiver = null;
        }
    }

    public void doAuthorWX() {
        final String appId = AppConfigUtil.getConfigValue(this.iBindWxAccountView.getContext(), "WECHAT_APP_ID");
        this.api = WXAPIFactory.createWXAPI(this.iBindWxAccountView.getContext(), appId, true);
        this.api.registerApp(appId);
        // clear runs before the new receiver is created, so repeated calls leave one registration
        // instead of stacking them.
        clear();
        this.refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Registers the app id captured at setup again, on whichever api instance the
                // field holds when the broadcast arrives.
                BindWxAccontPresent.this.api.registerApp(appId);
            }
        };
        this.iBindWxAccountView.getContext().registerReceiver(this.refreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is the fixed string do_author; nothing in this class reads the auth reply.
        req.state = "do_author";
        this.api.sendReq(req);
    }

    /**
     * idCard is sent as idcard and realName as real_name. Unlike the Alipay bind, no account is sent. On
     * success showAlert receives the real name.
     */
    public void doBind(Activity activity, String idCard, final String realName) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", UserInfoHelper.getInstance(this.iBindWxAccountView.getContext()).getUid());
        hashMap.put("real_name", realName);
        hashMap.put("idcard", idCard);
        CommonParamsHelper.addCommonParams(activity, hashMap);
        this.bindWxAccountModle.fetchWalletRecord(hashMap, new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                ToastUtil2.showToast("服务器异常，请稍后再试...");
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Status 1000 passes the real name to showAlert; any other status toasts desc.
                if (baseBean.status == 1000) {
                    BindWxAccontPresent.this.iBindWxAccountView.showAlert(realName);
                } else {
                    ToastUtil2.showToast(baseBean.desc);
                }
            }
        });
    }
}
