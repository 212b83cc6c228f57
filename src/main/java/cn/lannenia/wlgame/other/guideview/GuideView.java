/*
 * Draws a translucent dark layer over its whole area, clears the target view's bounds out of it as
 * a rectangle or an oval, and places each guide piece beside that hole. The constructor adds each
 * piece that has content as a wrap-content child. onLayout then works out the hole from where the
 * target and this overlay sit in the window, and moves each child next to it by translation.
 * dispatchDraw paints the dim layer and the hole before the children, so the pieces stay on top of
 * the dimmed area.
 */
package cn.lannenia.wlgame.other.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A dimmed overlay over the screen with a hole over the target view and the guide's pieces placed
 * next to it. Touches outside the pieces are taken by the overlay (the screen below waits for the
 * guide to be dismissed), unless dismissOnTouch closes it on any touch.
 */
public class GuideView extends FrameLayout {
    public enum Type {
        RECT, ROUND
    }

    /**
     * The list is kept as given and read again on every layout, so a piece without content is
     * skipped both when children are added and when they are placed.
     */
    private final List<GuideCompent> components;
    private final View target;
    private final boolean dismissOnTouch;
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    private Type type = Type.RECT;

    public GuideView(Context context, List<GuideCompent> components, View target, boolean dismissOnTouch,
                     boolean fullScreen) {
        super(context);
        this.components = components;
        this.target = target;
        this.dismissOnTouch = dismissOnTouch;
        setWillNotDraw(false);
        // A software layer gives the overlay its own bitmap, so the CLEAR paint erases the hole to
        // transparent pixels of this layer and the screen below shows through.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Being clickable makes the overlay take every touch that reaches it, so views below it
        // get none.
        setClickable(true);
        if (dismissOnTouch) {
            // The overlay is only made GONE, not removed, so it stays in the hierarchy after
            // dismissal.
            setOnClickListener(v -> setVisibility(GONE));
        }
        for (GuideCompent c : components) {
            // A null contentView means setLayoutId was never called for that piece.
            if (c.contentView != null) {
                addView(c.contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    public void setType(Type type) {
        this.type = type;
        // Only the hole's shape changes here; its bounds come from the last layout.
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout runs first, so the children already have the measured sizes that the
        // placement below reads.
        super.onLayout(changed, left, top, right, bottom);
        int[] at = new int[2];
        int[] self = new int[2];
        target.getLocationInWindow(at);
        getLocationInWindow(self);
        // The hole uses the overlay's own coordinates: the target's window position minus the
        // overlay's. For example, a target at (100, 300) in the window, an overlay at (0, 50) and
        // a 200×80 target give a hole from (100, 250) to (300, 330).
        hole.set(at[0] - self[0], at[1] - self[1], at[0] - self[0] + target.getWidth(),
                at[1] - self[1] + target.getHeight());
        for (GuideCompent c : components) {
            View v = c.contentView;
            if (v == null) {
                continue;
            }
            float x;
            float y;
            // LEFT puts the child's right edge on the hole's left edge, with the tops aligned. TOP
            // puts the child's bottom on the hole's top, with the left edges aligned. RIGHT starts
            // the child at the hole's right edge. BOTTOM, the default case, starts it at the
            // hole's bottom edge.
            switch (c.orientation) {
                case LEFT:
                    x = hole.left - v.getMeasuredWidth();
                    y = hole.top;
                    break;
                case TOP:
                    x = hole.left;
                    y = hole.top - v.getMeasuredHeight();
                    break;
                case RIGHT:
                    x = hole.right;
                    y = hole.top;
                    break;
                default:
                    x = hole.left;
                    y = hole.bottom;
            }
            // Left and top offsets push the piece right and down; right and bottom offsets pull it
            // back. For example, offsetLeft 20 and offsetRight 5 move it 15 px to the right.
            x += c.offsetLeft - c.offsetRight;
            y += c.offsetTop - c.offsetBottom;
            // The children are laid out at the frame's top-left, so their translation acts as
            // their position inside the overlay.
            v.setTranslationX(x);
            v.setTranslationY(y);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The dim layer is black at alpha 0xB0 (176 of 255). The hole is cleared after it, and the
        // children are drawn last, so the clear never erases a piece.
        canvas.drawColor(Color.argb(0xB0, 0, 0, 0));
        if (type == Type.ROUND) {
            canvas.drawOval(hole, clear);
        } else {
            canvas.drawRect(hole, clear);
        }
        super.dispatchDraw(canvas);
    }
}
