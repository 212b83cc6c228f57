package cn.lannenia.wlgame.image;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Image loading over Glide: with(...) gives Glide's request manager for the caller to chain on,
 * load/display/loadImage put a URL into an ImageView.
 */
public class ImageLoader {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static void load(String url, ImageView view) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    public static void display(String url, ImageView view) {
        load(url, view);
    }

    public static void loadImage(String url, ImageView view) {
        load(url, view);
    }
}
