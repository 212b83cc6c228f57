/*
 * Wraps each of the home page's GET requests in one method. The caller's parameter map goes to
 * ApiClient along with an ApiConstants endpoint and the bean class for the answer. The resulting
 * stream then goes, together with the caller's subscriber, to BaseModel.call. The class has no
 * fields, so these calls can be made in any order and repeated freely.
 */
package cn.lannenia.wlgame.module.main.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.module.main.bean.AuthSignBean;
import cn.lannenia.wlgame.module.main.bean.GameShowBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;
import cn.lannenia.wlgame.module.mainpage.bean.BarrageIndexBean;

import cn.lannenia.wlgame.module.main.bean.HomePageConBean;
import cn.lannenia.wlgame.module.main.bean.MsgCountBean;
import cn.lannenia.wlgame.module.main.bean.UpdateVersionBean;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Requests of the home page: sign-in state, barrage, game tab flag, gold and user info.
 */
public class MainPageModel extends BaseModel {

    public MainPageModel(Context context) {
        super(context);
    }

    /**
     * Uses the same endpoint and bean as MainTaskModel.getAuthSign.
     */
    public void getAuthSign(HashMap params, Subscriber<AuthSignBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.AUTH_SIGN, params, AuthSignBean.class), subscriber);
    }

    /**
     * Uses the same endpoint and bean as MainTaskModel.getBarrageIndex.
     */
    public void getBarrageIndex(HashMap params, Subscriber<BarrageIndexBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.BARRAGE_INDEX, params, BarrageIndexBean.class), subscriber);
    }

    public void getGameShow(HashMap params, Subscriber<GameShowBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.GAME_SHOW, params, GameShowBean.class), subscriber);
    }

    public void getGoldNumber(HashMap params, Subscriber<GoldNumberBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.GOLD_NUMBER, params, GoldNumberBean.class), subscriber);
    }

    /**
     * MainMineModel and MainTaskModel also request USER_INFO into UserInfoBean, so a change to
     * that answer affects all three.
     */
    public void getUserInfo(HashMap params, Subscriber<UserInfoBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.USER_INFO, params, UserInfoBean.class), subscriber);
    }

    // module/main/present/MainPagePresent's requests
    public void getHomePageConf(HashMap params, Subscriber<HomePageConBean> subscriber) {
        // Fetches the home configuration from HOME_CONFIG; the answer is read as a
        // HomePageConBean.
        call(ApiClient.getInstance().get(ApiConstants.HOME_CONFIG, params, HomePageConBean.class), subscriber);
    }

    /**
     * The message count is read with a plain GET into MsgCountBean.
     */
    public void getMsgCount(HashMap params, Subscriber<MsgCountBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.MSG_COUNT, params, MsgCountBean.class), subscriber);
    }

    /**
     * The version-check parameters come wholly from the caller; nothing here adds the app's
     * version.
     */
    public void checkVersion(HashMap params, Subscriber<UpdateVersionBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.VERSION_CHECK, params, UpdateVersionBean.class), subscriber);
    }
}
