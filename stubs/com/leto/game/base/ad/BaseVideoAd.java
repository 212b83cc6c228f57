// Stand-in of the game container SDK (Leto game base): a rewarded video of an ad SDK. The ad SDKs are not served: this is a blank
// video that loads at once and, when shown, is presented, plays to its end and closes.
package com.leto.game.base.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class BaseVideoAd {
    protected final Context context;
    protected final IVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public BaseVideoAd(Context context, ViewGroup container, String appId, String posId, IVideoAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onAdLoaded(1);
                }
            }
        });
    }

    public void show() {
        listener.onPresent();
        listener.onVideoStart();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
                listener.onDismissed();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isFailed() {
        return false;
    }
}
