// Stand-in of the game container SDK (Leto game base): a banner of an ad SDK. The ad SDKs are not served: this is a blank banner
// that loads at once, shows a plain strip in the container (a tap is a click) and is
// dismissed when destroyed.
package com.leto.game.base.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallavan.lib.leto.api.banner.AdViewProvider;

public class BaseAd {
    public AdViewProvider mAdViewProvder;
    protected final Context context;
    protected final ViewGroup container;
    protected final IAdListener listener;
    private TextView view;
    private boolean destroyed;

    public BaseAd(Context context, ViewGroup container, String appId, String posId, IAdListener listener) {
        this.context = context;
        this.container = container;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onAdLoaded(1);
                }
            }
        });
    }

    public void show() {
        if (container != null) {
            if (view == null) {
                view = new TextView(context);
                view.setText("广告");
                view.setGravity(Gravity.CENTER);
                view.setBackgroundColor(Color.rgb(255, 193, 7));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick();
                    }
                });
                int height = (int) (50 * context.getResources().getDisplayMetrics().density);
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            view.setVisibility(View.VISIBLE);
        }
        listener.onPresent();
    }

    public void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void destroy() {
        destroyed = true;
        if (view != null) {
            container.removeView(view);
            view = null;
            listener.onDismissed();
        }
    }

    public boolean isFailed() {
        return false;
    }
}
