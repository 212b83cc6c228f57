/*
 * Drives the phone-number login screen: it validates the typed number, requests an SMS code, posts
 * the login and, as an alternative, starts a WeChat authorization. Each server reply is checked
 * for status 1000 before any state changes; on success doLogin writes uid, open id, acctk and
 * profile into UserInfoHelper, MgcLauncher, PushParamStore and UserManager, registers push, then
 * tells the view. doWXLogin registers a broadcast receiver that clear() unregisters, so the owner
 * should call clear() before its context goes away.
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
import cn.lannenia.wlgame.core.push.PushParamStore;
import cn.lannenia.wlgame.module.account.model.LoginModel;
import cn.lannenia.wlgame.module.account.view.InputPhoneView;
import cn.lannenia.wlgame.module.login.bean.CodeBean;
import cn.lannenia.wlgame.module.login.bean.LoginVO;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;
import cn.lannenia.wlgame.other.igexin.AllPushmanager;
import cn.lannenia.wlgame.utils.UserInfoHelper;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.utils.ToastUtil2;
import cn.lannenia.wlgame.utils.MgcLauncher;
import cn.lannenia.wlgame.utils.AppConfigUtil;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class InputPhonePresent implements BasePresenter {


    /**
     * Built in the constructor from the view's context, so the view must already return a usable
     * context when the presenter is created.
     */
    LoginModel loginModle;
    InputPhoneView iInputPhoneView;
    /**
     * Replaced on every doWXLogin call; the receiver reads this field, not a local, so it
     * re-registers whichever instance was created last.
     */
    private IWXAPI api;
    /**
     * Android throws when an unregistered receiver is unregistered, so clear() nulls this after
     * unregistering and skips when it is null.
     */
    private BroadcastReceiver wxRefreshReceiver;

    @Override
    public void clear() {
        if (wxRefreshReceiver != null) {
            iInputPhoneView.getContext().unregisterReceiver(wxRefreshReceiver);
            wxRefreshReceiver = null;
        }
    }

    public InputPhonePresent(InputPhoneView iInputPhoneView) {
        this.iInputPhoneView = iInputPhoneView;
        this.loginModle = new LoginModel(iInputPhoneView.getContext());
    }


    /**
     * Posts the caller's map as is through LoginModel.login; unlike LoginPresent.doCommLogin, no
     * device id or common params are added here.
     */
    public void doLogin(HashMap map) {
        loginModle.login(map, new Subscriber<LoginVO>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Network or parse failures only show a generic toast; the view gets no callback
                // in this case.
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(LoginVO loginVO) {
                // Only status 1000 counts as success; any other status shows the server's desc as
                // a toast and stores nothing.
                if (loginVO != null && loginVO.status == 1000) {
                    LoginVO.LoginBean bean = loginVO.getData();
                    if (bean != null) {
                        // uid is a long; appending "" turns it into its decimal text, e.g. 1024
                        // becomes "1024", and the same text serves MgcLauncher, UserInfoHelper and
                        // the push alias.
                        MgcLauncher.setUid(WLGameApp.instance,bean.getUid() + "");
                        UserInfoHelper.getInstance(WLGameApp.instance).setUid(bean.getUid() + "");
                        PushParamStore.put("alias",bean.getUid() + "");
                        AllPushmanager.getInstance(iInputPhoneView.getContext()).registerPush();
                        // String concatenation turns a null open_id into the text "null", so the
                        // helper always receives a string; acctk on the next line is passed
                        // through as is.
                        UserInfoHelper.getInstance(WLGameApp.instance).setOpenId(bean.getOpen_id() + "");
                        UserInfoHelper.getInstance(WLGameApp.instance).setAcctk(bean.getAcctk());
                        // user_base_vo may be absent; sex and invite code are written only when it
                        // is present.
                        if (bean.getUser_base_vo() != null) {
                            UserInfoHelper.getInstance(WLGameApp.instance).setSex(bean.getUser_base_vo().getSex());
                            UserInfoHelper.getInstance(WLGameApp.instance).setInviteCode(bean.getUser_base_vo().getInvite_code()+"");
                        }
                        if (bean.getUser_base_vo() != null) {
                            LoginVO.LoginBean.UserBaseVoBean userBaseVo = bean.getUser_base_vo();
                            // A fresh UserInfo is filled from the login profile and handed to
                            // UserManager; the + "" conversions turn null strings into "null" and
                            // the long invite code into its digits.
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
                    // Reached for every status-1000 reply, even one with no data, in which case
                    // the view receives null instead of the dialog packet.
                    iInputPhoneView.onLoginSuccess(bean==null?null:bean.getWlkk_divert_dialog());
                } else {
                    ToastUtil2.show(loginVO.desc);
                }

            }
        });
    }

    public void doWXLogin(){
        // The app id read under WECHAT_APP_ID is used both to create the API object and to
        // register it.
        final String appId = AppConfigUtil.getMetaData(iInputPhoneView.getContext(), "WECHAT_APP_ID");
        // The final true is the SDK's signature-check flag.
        api = WXAPIFactory.createWXAPI(iInputPhoneView.getContext(), appId, true);
        api.registerApp(appId);

        // When WeChat broadcasts a refresh, the app registers again with the same appId.
        clear();
        // Because clear() runs just before, calling doWXLogin again swaps in a new receiver
        // instead of stacking them.
        wxRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(appId);
            }
        };
        // Registered on the view's context, the same context clear() unregisters from; the filter
        // matches only WeChat's refresh action.
        iInputPhoneView.getContext().registerReceiver(wxRefreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for authorization that covers the user's profile, and the
        // state "do_login" is returned by WeChat with the result.
        req.scope = "snsapi_userinfo";
        req.state = "do_login";
        api.sendReq(req);
    }



    /**
     * Requests an SMS code; each reply calls exactly one of onCodeSent or onCodeFailed, and a
     * network error also ends in onCodeFailed.
     */
    public void getCodeData(Map map) {
        loginModle.getCode(map, new Subscriber<CodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.show(R.string.txt_service_error);
                iInputPhoneView.onCodeFailed();
            }

            @Override
            public void onNext(CodeBean codeBean) {
                // Status 1000 shows a fixed confirmation toast and calls onCodeSent; any other
                // status shows the server's desc.
                if (codeBean.status == 1000) {
                    ToastUtil2.show("短信验证码已发送，请注意查收");
                    iInputPhoneView.onCodeSent();
                } else {
                    ToastUtil2.show(codeBean.desc);
                    iInputPhoneView.onCodeFailed();
                }
            }
        });
    }


    /**
     * Only forwards StringUtils.isPhoneNumber's verdict to the view as true or false.
     */
    public void isPhoneNumber(String phone) {
        if(StringUtils.isPhoneNumber(phone)){
            iInputPhoneView.setPhoneValid(true);
        }else {
            iInputPhoneView.setPhoneValid(false);
        }
    }


}
