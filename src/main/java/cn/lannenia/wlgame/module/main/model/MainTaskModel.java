/*
 * Gathers the requests of the task page and its second tab. Each method fixes an ApiConstants
 * endpoint, the HTTP verb and the answer bean. Reads such as lists, counts, ad info and user info
 * are GETs. Actions such as taking a task reward, signing in, the share callback, the reward
 * request and the ad report are POSTs. ApiClient's stream goes with the caller's subscriber to
 * BaseModel.call, and the model keeps no state of its own.
 */
package cn.lannenia.wlgame.module.main.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.base.net.bean.EmptyResultBean;
import cn.lannenia.wlgame.module.main.bean.AuthSignBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.main.bean.ReciveTaskRewardBean;
import cn.lannenia.wlgame.module.main.bean.RecommendGameListBean;
import cn.lannenia.wlgame.module.main.bean.TaskBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;
import cn.lannenia.wlgame.module.mainpage.bean.BarrageIndexBean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.game.bean.GameRecommendBean;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.FriendBean;
import cn.lannenia.wlgame.module.main.bean.SignSuccessBean;
import cn.lannenia.wlgame.module.main.bean.SingBean;
import rx.observers.Subscribers;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Requests of the task page: tasks and their rewards, sign-in state, barrage, share games, gold and user info.
 */
public class MainTaskModel extends BaseModel {

    public MainTaskModel(Context context) {
        super(context);
    }

    /**
     * Uses the same endpoint and bean as MainPageModel.getAuthSign.
     */
    public void getAuthSign(HashMap params, Subscriber<AuthSignBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.AUTH_SIGN, params, AuthSignBean.class), subscriber);
    }

    public void getBarrageIndex(HashMap params, Subscriber<BarrageIndexBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.BARRAGE_INDEX, params, BarrageIndexBean.class), subscriber);
    }

    /**
     * The games offered for sharing are read from GAME_SHARE_LIST into a RecommendGameListBean.
     */
    public void getGameShareList(HashMap params, Subscriber<RecommendGameListBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.GAME_SHARE_LIST, params, RecommendGameListBean.class), subscriber);
    }

    /**
     * Uses the same gold request as MainMineModel and MainPageModel.
     */
    public void getGoldNumber(HashMap params, Subscriber<GoldNumberBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.GOLD_NUMBER, params, GoldNumberBean.class), subscriber);
    }

    public void getTaskList(HashMap params, Subscriber<TaskBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.TASK_LIST, params, TaskBean.class), subscriber);
    }

    public void getUserInfo(HashMap params, Subscriber<UserInfoBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.USER_INFO, params, UserInfoBean.class), subscriber);
    }

    /**
     * Takes a daily task's reward by posting to RECEIVE_DAILY_TASK.
     */
    public void reciveDaily(HashMap params, Subscriber<ReciveTaskRewardBean> subscriber) {
        call(ApiClient.getInstance().post(ApiConstants.RECEIVE_DAILY_TASK, params, ReciveTaskRewardBean.class), subscriber);
    }

    /**
     * Takes a novice task's reward. It posts to a different endpoint than reciveDaily, but both
     * answers are read as ReciveTaskRewardBean.
     */
    public void reciveNovice(HashMap params, Subscriber<ReciveTaskRewardBean> subscriber) {
        call(ApiClient.getInstance().post(ApiConstants.RECEIVE_NOVICE_TASK, params, ReciveTaskRewardBean.class), subscriber);
    }

    /**
     * Subscribers.wrap adapts a subscriber typed for any supertype of EmptyResultBean into a
     * Subscriber of exactly EmptyResultBean and forwards each event to it.
     */
    public void shareCallBack(HashMap params, Subscriber<? super EmptyResultBean> subscriber) {
        call(ApiClient.getInstance().post(ApiConstants.SHARE_CALLBACK, params, EmptyResultBean.class), Subscribers.wrap(subscriber));
    }

    // the second task tab's requests (module/main/present/MainTaskPresent)
    public void getSigninList(HashMap params, Subscriber<SingBean> subscriber) {
        // The sign-in list is read with a GET, while doSign below posts the sign-in itself.
        call(ApiClient.getInstance().get(ApiConstants.SIGNIN_LIST, params, SingBean.class), subscriber);
    }

    public void doSign(HashMap params, Subscriber<SignSuccessBean> subscriber) {
        // The answer is read as SignSuccessBean.
        call(ApiClient.getInstance().post(ApiConstants.SIGN_IN, params, SignSuccessBean.class), subscriber);
    }

    /**
     * Uses the same endpoint and bean as MainMineModel.getFriendCount.
     */
    public void getFriendCount(HashMap params, Subscriber<FriendBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.FRIEND_COUNT, params, FriendBean.class), subscriber);
    }

    /**
     * Reads the activity's ad info with a GET into ActivityAdInfoBean.
     */
    public void getAdInfo(HashMap params, Subscriber<ActivityAdInfoBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.ACTIVITY_AD_INFO, params, ActivityAdInfoBean.class), subscriber);
    }

    /**
     * Asks TASK_INSPIRE for a reward. MainPageDakaModel.inpriseCallback gets the same RewardBean
     * type, but from INSPIRE_CALLBACK.
     */
    public void getReward(HashMap params, Subscriber<RewardBean> subscriber) {
        call(ApiClient.getInstance().post(ApiConstants.TASK_INSPIRE, params, RewardBean.class), subscriber);
    }

    /**
     * Game recommendations are read from GAME_RECOMMEND into a GameRecommendBean.
     */
    public void getGameRecommends(HashMap params, Subscriber<GameRecommendBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.GAME_RECOMMEND, params, GameRecommendBean.class), subscriber);
    }

    /**
     * Posts to AD_GET_REPORT, like MainPageDakaModel.adGetReport, but reads the answer as BaseBean
     * instead of EmptyResultBean.
     */
    public void reportAd(HashMap params, Subscriber<BaseBean> subscriber) {
        call(ApiClient.getInstance().post(ApiConstants.AD_GET_REPORT, params, BaseBean.class), subscriber);
    }
}
