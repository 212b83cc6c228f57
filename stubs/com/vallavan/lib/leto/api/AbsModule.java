// Stand-in of the game container SDK (Leto): the base of the API handlers the container loads. It answers API calls
// through IApiCallback and sends events to the game through the container.
package com.vallavan.lib.leto.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

import com.vallavan.lib.leto.interfaces.IApiCallback;
import com.vallavan.lib.leto.interfaces.ILetoContainer;

import org.json.JSONObject;

import java.util.Iterator;

public abstract class AbsModule {
    protected final Handler HANDLER = new Handler(Looper.getMainLooper());
    public Context mContext;
    protected ILetoContainer mLetoContainer;

    public AbsModule(Context context) {
        mContext = context;
        if (context instanceof ILetoContainer) {
            mLetoContainer = (ILetoContainer) context;
        }
    }

    public AbsModule(ILetoContainer container) {
        mLetoContainer = container;
        mContext = container.getLetoContext();
    }

    /** Answers the call: {"errMsg":"<method>:ok"} (or ":fail") plus the fields of data. */
    protected void handlerCallBackResult(IApiCallback callback, String method, int status, JSONObject data) {
        if (callback == null) {
            return;
        }
        try {
            JSONObject result = new JSONObject();
            result.put("errMsg", method + (status == 0 ? ":ok" : ":fail"));
            if (data != null) {
                for (Iterator<String> it = data.keys(); it.hasNext(); ) {
                    String key = it.next();
                    result.put(key, data.get(key));
                }
            }
            callback.onResult(result.toString());
        } catch (Exception ignored) {
        }
    }

    protected void notifyServiceSubscribeHandler(String event, String params) {
        if (mLetoContainer != null) {
            mLetoContainer.notifyServiceSubscribeHandler(event, params, 0);
        }
    }

    /** The container has no script engine to answer with, so the event counts as received at once. */
    protected void notifyServiceSubscribeHandler(String event, String params, ValueCallback<String> callback) {
        notifyServiceSubscribeHandler(event, params);
        if (callback != null) {
            callback.onReceiveValue(null);
        }
    }

    protected void notifyServiceSubscribeHandlerInUi(final String event, final String params) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                notifyServiceSubscribeHandler(event, params);
            }
        });
    }

    protected void notifyServiceSubscribeHandlerInUi(String event, JSONObject params) {
        notifyServiceSubscribeHandlerInUi(event, params.toString());
    }

    public void runOnUiThread(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public void onCreate() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean handlesRequestCode(int requestCode) {
        return false;
    }
}
