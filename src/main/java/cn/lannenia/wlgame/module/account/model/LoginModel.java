/*
 * Each method posts the caller's parameter map to one login-related endpoint through the shared
 * ApiClient. It names the class the reply is parsed into and passes the resulting observable, with
 * the caller's subscriber, to BaseModel.subscribe. The model keeps no state of its own, so the
 * calls are independent and may come in any order; results and failures reach the caller only
 * through the subscriber.
 */
package cn.lannenia.wlgame.module.account.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.module.login.bean.CodeBean;
import cn.lannenia.wlgame.module.login.bean.LoginVO;
import cn.lannenia.wlgame.module.login.bean.WlkkPacketBean;

import java.util.Map;

import rx.Subscriber;

/**
 * Login requests: phone login, device login, the SMS code and the reward check.
 */
public class LoginModel extends BaseModel {

    public LoginModel(Context context) {
        super(context);
    }

    public void login(Map map, Subscriber<LoginVO> subscriber) {
        subscribe(ApiClient.getInstance().post(ApiConstants.PHONE_LOGIN, map, LoginVO.class), subscriber);
    }

    public void commLogin(Map map, Subscriber<LoginVO> subscriber) {
        subscribe(ApiClient.getInstance().post(ApiConstants.COMM_LOGIN, map, LoginVO.class), subscriber);
    }

    /**
     * Parsed into the same LoginVO as login and commLogin, so callers can handle all three results
     * alike.
     */
    public void wxLogin(Map map, Subscriber<LoginVO> subscriber) {
        subscribe(ApiClient.getInstance().post(ApiConstants.WX_LOGIN, map, LoginVO.class), subscriber);
    }

    public void getCode(Map map, Subscriber<CodeBean> subscriber) {
        subscribe(ApiClient.getInstance().post(ApiConstants.GET_CODE_URL, map, CodeBean.class), subscriber);
    }

    public void checkWlkkReward(Map map, Subscriber<WlkkPacketBean> subscriber) {
        subscribe(ApiClient.getInstance().post(ApiConstants.WLKK_REWARD, map, WlkkPacketBean.class), subscriber);
    }
}
