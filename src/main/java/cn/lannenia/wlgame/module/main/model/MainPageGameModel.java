/*
 * Fetches a page of the home game list with a GET to HOME_GAME_LIST, handing the stream and the
 * caller's subscriber to BaseModel.call.
 */
package cn.lannenia.wlgame.module.main.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.module.mainpage.bean.GameListBean;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Requests of the home page's game tab: a page of games.
 */
public class MainPageGameModel extends BaseModel {

    public MainPageGameModel(Context context) {
        super(context);
    }

    /**
     * The caller's params alone decide which page comes back; the model keeps no page count.
     */
    public void getGameList(HashMap params, Subscriber<GameListBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.HOME_GAME_LIST, params, GameListBean.class), subscriber);
    }
}
