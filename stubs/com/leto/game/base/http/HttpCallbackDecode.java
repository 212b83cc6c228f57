// Stand-in of the game container SDK (Leto game base): the callback of a decoded API answer.
package com.leto.game.base.http;

import android.content.Context;

import com.vallavan.lib.leto.trace.LetoTrace;

public abstract class HttpCallbackDecode<T> {
    protected final Context context;

    public HttpCallbackDecode(Context context, String loadingMsg) {
        this.context = context;
    }

    public abstract void onDataSuccess(T data);

    public void onFailure(String code, String msg) {
        LetoTrace.w("HttpCallbackDecode", code + " " + msg);
    }
}
