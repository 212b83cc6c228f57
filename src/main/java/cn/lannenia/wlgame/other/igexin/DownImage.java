/*
 * Loads an image from a URL through Glide, either blocking until a Bitmap is ready or handing a
 * Bitmap or Drawable to a Callback later. The blocking getBitmap returns null on failure. The
 * async methods call onSuccess or onFail, and report nothing when the callback is null.
 * Non-positive or absent sizes become Integer.MIN_VALUE, which Glide reads as keeping the original
 * size.
 */
package cn.lannenia.wlgame.other.igexin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.concurrent.ExecutionException;

/**
 * 下载图片
 */
public class DownImage {
  /**
   * 同步获取图片，宽高不大于0时取原始尺寸
   */
  public static Bitmap getBitmap(final Context mContext, final String url, int w, int h) {

    try {
      // Each non-positive dimension is replaced on its own; e.g. w=0 and h=200 keeps the original
      // width but asks for a height of 200.
      if (w <= 0) {
        w = Integer.MIN_VALUE;
      }
      if (h <= 0) {
        h = Integer.MIN_VALUE;
      }
      // get() blocks the calling thread until decoding ends, so this must run off the main thread;
      // IntentHelper calls it with a 20dp square.
      return Glide.with(mContext).asBitmap().load(url).submit(w, h).get();
    } catch (InterruptedException e) {
      e.printStackTrace();
    } catch (ExecutionException e) {
      e.printStackTrace();
    }
    // Interruption and a failed load both end here with null.
    return null;

  }

  /**
   * 异步获取原始Bitmap
   */
  public static void imageBitmap(final Context mContext, final String url, final Callback<Bitmap> callback) {
    imageBitmap(mContext, url, Integer.MIN_VALUE, Integer.MIN_VALUE, callback);
  }

  /**
   * 异步获取Drawable
   */
  public static void imageDrawable(final Context mContext, final String url, final Callback<Drawable> callback) {

    Glide.with(mContext).load(url).into(new SimpleTarget<Drawable>() {

      @Override
      public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        if (callback != null) {
          callback.onSuccess(resource);
        }

      }

      @Override
      public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (callback != null) {
          callback.onFail();
        }
      }
    });
  }

  /**
   * 异步获取对应宽*高的bitmap
   */
  public static void imageBitmap(final Context mContext, final String url, int width, int height,
                                 final Callback<Bitmap> callback) {

    RequestOptions options = new RequestOptions();
    // override() bounds the decoded size; the shorter overload passes Integer.MIN_VALUE for both,
    // meaning the original size.
    Glide.with(mContext).asBitmap().load(url).apply(options.override(width, height)).into(new SimpleTarget<Bitmap>() {
      @Override
      public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (callback != null) {
          callback.onSuccess(resource);
        }
      }

      @Override
      public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (callback != null) {
          callback.onFail();
        }
      }
    });
  }

  public interface Callback<T> {
    void onSuccess(T t);

    void onFail();
  }

}
