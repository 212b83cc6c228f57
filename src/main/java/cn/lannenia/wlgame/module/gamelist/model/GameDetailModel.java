/*
 * Fetches one game's detail with a GET to GAME_DETAIL using the query params the caller builds,
 * and hands the parsed GameDetailBean to the subscriber.
 */
package cn.lannenia.wlgame.module.gamelist.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.module.game.bean.GameDetailBean;

import java.util.HashMap;

import rx.Subscriber;

public class GameDetailModel extends BaseModel {
    public GameDetailModel(Context context) {
        super(context);
    }

    public void getGameDetail(HashMap<String, Object> params, Subscriber<GameDetailBean> subscriber) {
        call(ApiClient.getInstance().get(ApiConstants.GAME_DETAIL, params, GameDetailBean.class), subscriber);
    }
}
