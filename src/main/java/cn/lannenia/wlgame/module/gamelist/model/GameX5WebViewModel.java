/*
 * Gives each of the play screen's endpoints one method. The ad-slot and activity-ad lookups are
 * GETs, while the ad report, reward, play and ranking calls are POSTs. Each method builds its
 * request with the shared ApiClient, names the bean the body parses into, and lets BaseModel.call
 * deliver it to the caller's Subscriber.
 */
package cn.lannenia.wlgame.module.gamelist.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.game.bean.GamePlayBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfoBean;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;

import java.util.HashMap;

import rx.Subscriber;

/**
 * The game play screen's requests: play reports, the ad reports and rewards, the ranking score.
 */
public class GameX5WebViewModel extends BaseModel {
    public GameX5WebViewModel(Context context) {
        super(context);
    }

    /**
     * The answer parses as a bare BaseBean, so the subscriber gets no payload beyond the base
     * fields.
     */
    public void reportAd(HashMap<String, Object> params, Subscriber<BaseBean> subscriber) {
        call(ApiClient.getInstance().post(ApiConstants.AD_GET_REPORT, params, BaseBean.class), subscriber);
    }

    public void getReward(HashMap<String, Object> params, Subscriber<RewardBean> subscriber) {
        call(ApiClient.getInstance().post(ApiConstants.GAME_INSPIRE, params, RewardBean.class), subscriber);
    }

    public void getNewAd(HashMap<String, Object> params, Subscriber<NewAdInfoBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.GAME_AD_INFO, params, NewAdInfoBean.class), subscriber);
    }

    /**
     * One endpoint serves both the start and the end of a round, so the params decide which of
     * GamePlayBean's fields the answer fills.
     */
    public void playGame(HashMap<String, Object> params, Subscriber<GamePlayBean> subscriber) {
        call(ApiClient.getInstance().post(ApiConstants.GAME_PLAY, params, GamePlayBean.class), subscriber);
    }

    public void getActivityAd(HashMap<String, Object> params, Subscriber<ActivityAdInfoBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.ACTIVITY_AD_INFO, params, ActivityAdInfoBean.class), subscriber);
    }

    /**
     * Shares RewardBean with getReward, so the subscriber reads the gold from data's reward in
     * either case.
     */
    public void addRankingGame(HashMap<String, Object> params, Subscriber<RewardBean> subscriber) {
        call(ApiClient.getInstance().post(ApiConstants.GAME_RANKING_ADD, params, RewardBean.class), subscriber);
    }
}
