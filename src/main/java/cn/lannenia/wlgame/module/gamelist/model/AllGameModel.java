/*
 * Issues GET requests for game lists through the shared ApiClient, names the bean each answer
 * parses into, and hands it to the caller's Subscriber through BaseModel.call. The all-games
 * method is the generic list method fixed to one endpoint.
 */
package cn.lannenia.wlgame.module.gamelist.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.module.game.bean.AllGameBean;
import cn.lannenia.wlgame.module.game.bean.GameResultBean;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Game lists: all games (GAME_LIST_URL_ALT), a list by its endpoint, and the search.
 */
public class AllGameModel extends BaseModel {
    public AllGameModel(Context context) {
        super(context);
    }

    public void getAllGameList(HashMap<String, Object> params, Subscriber<AllGameBean> subscriber) {
        getGameList(ApiConstants.GAME_LIST_URL_ALT, params, subscriber);
    }

    /**
     * The caller chooses the endpoint, so any URL whose answer parses as AllGameBean can be loaded
     * here.
     */
    public void getGameList(String url, HashMap<String, Object> params, Subscriber<AllGameBean> subscriber) {
        call(ApiClient.getInstance().get(url, params, AllGameBean.class), subscriber);
    }

    public void searchGame(HashMap<String, Object> params, Subscriber<GameResultBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.GAME_SEARCH, params, GameResultBean.class), subscriber);
    }
}
