/*
 * Drives the main login screen: a login keyed on the device id, a WeChat authorization and a check
 * for a reward dialog. doCommLogin and checkWlkkReward build their maps from UserInfoHelper's
 * device id and CommonParamsHelper's shared params and send them through LoginModel; a status-1000
 * login reply stores uid, open id, acctk and profile before the view is notified. doWXLogin
 * registers one broadcast receiver for the presenter's lifetime, which clear() unregisters, so the
 * owner should call clear() before its context is gone.
 */
package cn.lannenia.wlgame.module.login.present;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.WLGameApp;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.UserManager;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.core.push.PushParamStore;
import cn.lannenia.wlgame.module.account.model.LoginModel;
import cn.lannenia.wlgame.module.account.view.LoginView;
import cn.lannenia.wlgame.module.login.bean.LoginVO;
import cn.lannenia.wlgame.module.login.bean.WlkkPacketBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;
import cn.lannenia.wlgame.other.igexin.AllPushmanager;
import cn.lannenia.wlgame.utils.UserInfoHelper;
import cn.lannenia.wlgame.utils.ToastUtil2;
import cn.lannenia.wlgame.utils.MgcLauncher;
import cn.lannenia.wlgame.utils.AppConfigUtil;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class LoginPresent implements BasePresenter {

    /**
     * Created from the view's context in the constructor; all three requests go through it.
     */
    LoginModel loginModle;
    LoginView loginView;
    private IWXAPI api;
    /**
     * Created by the first doWXLogin and kept until clear(); later calls reuse it.
     */
    private BroadcastReceiver wxReceiver;

    public LoginPresent(LoginView loginView) {
        this.loginView = loginView;
        this.loginModle = new LoginModel(loginView.getContext());
    }

    @Override
    public void clear() {
        // Skipped when doWXLogin never ran, since Android throws on unregistering a receiver that
        // is not registered.
        if (wxReceiver != null) {
            loginView.getContext().unregisterReceiver(wxReceiver);
            wxReceiver = null;
        }
    }


    /**
     * Asks the server whether a reward dialog applies to this device and channel; only when data
     * is present and has_dialog is true does the view get showWlkkReward with the reward text.
     */
    public void checkWlkkReward(){
        UserInfoHelper userInfoHelper = UserInfoHelper.getInstance(loginView.getContext());
        Map map = new HashMap();
        // The id and its suffix are joined as text, e.g. id "abc" with suffix "_2" sends "abc_2".
        map.put("device_id", userInfoHelper.getDeviceId() +  userInfoHelper.getDeviceIdSuffix());
        map.put("channel", userInfoHelper.getChannel());
        // CommonParamsHelper adds its shared params into the same map before the request is sent.
        CommonParamsHelper.addCommonParams(loginView.getContext(),map);
        loginModle.checkWlkkReward(map, new Subscriber<WlkkPacketBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(WlkkPacketBean packetBean) {
                // A reply with no data or with has_dialog false is silently ignored; only errors
                // show a toast.
                if (packetBean.getData() != null && packetBean.getData().isHas_dialog()) {
                    loginView.showWlkkReward(packetBean.getData().getReward());
                }
            }
        });
    }



    /**
     * Its success handling matches InputPhonePresent.doLogin except that push registration happens
     * before UserInfoHelper receives the uid.
     */
    public void doCommLogin() {
        Map map = new HashMap();
        UserInfoHelper userInfoHelper = UserInfoHelper.getInstance(loginView.getContext());
        // Same joined device id as checkWlkkReward, but no channel is added here.
        map.put("device_id", userInfoHelper.getDeviceId() +  userInfoHelper.getDeviceIdSuffix());
        CommonParamsHelper.addCommonParams(loginView.getContext(),map);
        loginModle.commLogin(map, new Subscriber<LoginVO>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(LoginVO loginVO) {
                // Status 1000 is the only success; otherwise the server's desc is shown and
                // nothing is stored.
                if (loginVO != null && loginVO.status == 1000) {
                    LoginVO.LoginBean bean = loginVO.getData();
                    if (bean != null) {
                        // The uid long becomes its decimal text by appending "", and that string
                        // is reused for MgcLauncher, the push alias and UserInfoHelper.
                        MgcLauncher.setUid(WLGameApp.instance,bean.getUid() + "");
                        PushParamStore.put("alias",bean.getUid() + "");
                        AllPushmanager.getInstance(loginView.getContext()).registerPush();
                        UserInfoHelper.getInstance(WLGameApp.instance).setUid(bean.getUid() + "");
                        // A null open_id is stored as the text "null" because of the string
                        // concatenation.
                        UserInfoHelper.getInstance(WLGameApp.instance).setOpenId(bean.getOpen_id() + "");
                        // Sex, invite code and the UserManager profile are each written only when
                        // user_base_vo is present, behind three separate checks.
                        if (bean.getUser_base_vo() != null) {
                            UserInfoHelper.getInstance(WLGameApp.instance).setSex(bean.getUser_base_vo().getSex());
                        }
                        UserInfoHelper.getInstance(WLGameApp.instance).setAcctk(bean.getAcctk());
                        if (bean.getUser_base_vo() != null) {
                            UserInfoHelper.getInstance(WLGameApp.instance).setInviteCode(bean.getUser_base_vo().getInvite_code()+"");
                        }
                        if (bean.getUser_base_vo() != null) {
                            LoginVO.LoginBean.UserBaseVoBean userBaseVo = bean.getUser_base_vo();
                            UserInfoBean.UserInfo mUserInfo = new UserInfoBean.UserInfo();
                            mUserInfo.setAvatar(userBaseVo.getAvatar() + "");
                            mUserInfo.setInvite_code(userBaseVo.getInvite_code() + "");
                            mUserInfo.setNick_name(userBaseVo.getNick_name() + "");
                            mUserInfo.setId(userBaseVo.getId());
                            mUserInfo.setSex(userBaseVo.getSex());
                            mUserInfo.setCreate_time(userBaseVo.getCreate_time());
                            UserManager.getInstance().setUserInfo(mUserInfo);
                        }
                    }
                    // Called for every success status, passing null when the reply had no data.
                    loginView.onLoginSuccess(bean==null?null:bean.getWlkk_divert_dialog());
                } else {
                    ToastUtil2.show(loginVO.desc);
                }

            }
        });
    }


    /**
     * Reads the app id via AppConfigUtil, builds and registers a new IWXAPI on each call, then
     * sends an authorization request.
     */
    public void doWXLogin(){
        final String appId = AppConfigUtil.getMetaData(loginView.getContext(), "WECHAT_APP_ID");
        api = WXAPIFactory.createWXAPI(loginView.getContext(), appId, true);
        api.registerApp(appId);

        // The receiver is registered only once; its callback reads the api field, so after a later
        // call it re-registers the newest instance with the appId captured on the first call.
        if (wxReceiver == null) {
            wxReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp(appId);
                }
            };
            loginView.getContext().registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }

        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests profile-level authorization, and "do_login" is the state WeChat
        // returns with the result.
        req.scope = "snsapi_userinfo";
        req.state = "do_login";
        api.sendReq(req);
    }
}
