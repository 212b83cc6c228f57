package cn.lannenia.wlgame.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

/** A bitmap shown in line with text (the ad mark after an ad's description). */
public class BitmapImageSpan extends ImageSpan {
    public BitmapImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }
}
