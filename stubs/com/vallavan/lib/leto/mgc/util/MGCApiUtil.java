// Stand-in of the game container SDK (Leto): the coin API. The coin service is not served: the user's coins are kept in
// memory and each answer is posted to the main thread as a network answer would be.
package com.vallavan.lib.leto.mgc.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.leto.game.base.http.HttpCallbackDecode;
import com.vallavan.lib.leto.mgc.bean.AddCoinResultBean;
import com.vallavan.lib.leto.mgc.bean.GetUserCoinResultBean;

public class MGCApiUtil {
    private static int coins;

    public static void getUserCoin(Context context, final HttpCallbackDecode<GetUserCoinResultBean> callback) {
        final GetUserCoinResultBean bean = new GetUserCoinResultBean();
        bean.coins = coins;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onDataSuccess(bean);
            }
        });
    }

    public static void addCoin(Context context, String gameId, int coin, String extra, int type,
                               final HttpCallbackDecode<AddCoinResultBean> callback) {
        coins += coin;
        final AddCoinResultBean bean = new AddCoinResultBean();
        bean.coins = coins;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onDataSuccess(bean);
            }
        });
    }
}
