// Stand-in of the game container SDK (Leto game base): image loading, through Glide.
package com.leto.game.base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.leto.game.base.listener.IGlideLoadListener;

public class GlideUtil {
    public static void loadImageResource(Context context, String url, final IGlideLoadListener listener) {
        Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                listener.onResourceReady(resource);
            }
        });
    }

    public static void load(Context context, String url) {
        Glide.with(context).load(url).preload();
    }

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
