package cn.lannenia.wlgame.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.ColorInt;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects text labels with their positions and paints, then stamps them all onto a copy of a
 * bitmap in drawOn. Items are drawn in the order added, so later text lands over earlier text.
 */
public final class TextStamper {

    private final List<TextItem> items;

    public TextStamper() {
        items = new ArrayList<>();
    }

    /**
     * Keeps the given paint object itself, so later changes to it affect how this item is drawn.
     */
    public TextStamper addText(final CharSequence text, final float originX, final float originY, final TextPaint paint) {
        items.add(new TextItem(text, originX, originY, paint));
        return this;
    }

    public TextStamper addTextWithColor(final CharSequence text, final float originX, final float originY,
                                        @ColorInt final int color,final float textSize) {
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(color);
        items.add(new TextItem(text, originX, originY, paint));
        return this;
    }

    /**
     * Returns null for a null source and the same source object when nothing was added; otherwise
     * draws onto a mutable ARGB_8888 copy, leaving the source unchanged.
     */
    public Bitmap drawOn(final Bitmap src) {

        if (src == null) {
            return null;
        }

        if (items.isEmpty()) {
            return src;
        }

        Bitmap dst = src.copy(Bitmap.Config.ARGB_8888,true);

        Canvas canvas = new Canvas(dst);
        for (TextItem item : items) {
            // Empty or null text is skipped.
            if(TextUtils.isEmpty(item.text)){
                continue;
            }
            // originY is the text baseline, not its top edge.
            canvas.drawText(item.text, 0, item.text.length(), item.originX, item.originY, item.paint);
        }
        return dst;
    }

    private static class TextItem {
        TextItem(final CharSequence text, final float originX, final float originY, final TextPaint paint) {
            this.text = text;
            this.originX = originX;
            this.originY = originY;
            this.paint = paint;
        }

        CharSequence text;
        float originX;
        float originY;
        TextPaint paint;
    }


}
