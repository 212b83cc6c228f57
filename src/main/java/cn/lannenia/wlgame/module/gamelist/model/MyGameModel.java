/*
 * Loads a page of the user's played games with a GET to MY_GAME_LIST and passes the parsed
 * MyGameBean to the subscriber; the caller supplies the query params.
 */
package cn.lannenia.wlgame.module.gamelist.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.module.game.bean.MyGameBean;

import java.util.HashMap;

import rx.Subscriber;

/**
 * The games the user has played.
 */
public class MyGameModel extends BaseModel {
    public MyGameModel(Context context) {
        super(context);
    }

    public void getHisGameList(HashMap<String, Object> params, Subscriber<MyGameBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.MY_GAME_LIST, params, MyGameBean.class), subscriber);
    }
}
