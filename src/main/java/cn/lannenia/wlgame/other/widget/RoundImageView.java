/*
 * Clips the image to a shape rebuilt from the current size on every draw. By default the shape is
 * a circle centred in the view, with a radius of half the shorter side. Once setCornerRadius is
 * given a value of zero or more, it becomes a rounded rectangle over the whole view. The canvas is
 * saved before the clip and restored after the parent draws, so the clip does not carry over to
 * later drawing on that canvas.
 */
package cn.lannenia.wlgame.other.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view drawn inside a circle (avatars), or inside a rounded rectangle once a corner
 * radius is set (covers).
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clip = new Path();
    /**
     * Any negative value selects the circle; 0 gives a rectangle with square corners.
     */
    private float cornerRadius = -1;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        // The new shape only takes effect at the next onDraw, so a redraw is requested here.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        if (cornerRadius >= 0) {
            clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
        } else {
            // For example, a 200x100 view gives centre (100, 50) and radius 50, so the left and
            // right parts are cut away.
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
