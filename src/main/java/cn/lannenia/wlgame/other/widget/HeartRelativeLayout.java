/*
 * Feeds each touch that reaches this layout into a GestureDetector, whose listener turns gestures
 * into HeartTouchListener calls. A single tap is reported only after the double-tap timeout passes
 * with no second tap, so a double tap gives one callback, not a single tap followed by a double.
 * The flag and the listener are read at each gesture, so they can be changed at any time.
 */
package cn.lannenia.wlgame.other.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A video row's touch layer: a single tap goes to the listener's onSingleTap; a double tap (a like)
 * to onDoubleTap when double clicks are enabled, else it counts as a single tap.
 */
public class HeartRelativeLayout extends RelativeLayout {
    private boolean enableDoubleClick = true;
    private HeartTouchListener touchListener;
    private final GestureDetector detector;

    public HeartRelativeLayout(Context context) {
        this(context, null);
    }

    public HeartRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Taking the down event claims the gesture, so the later move and up events reach
                // this view and taps can be detected.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (touchListener != null) touchListener.onSingleTap();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (touchListener != null) {
                    // With double clicks off, a quick pair of taps still yields exactly one
                    // onSingleTap.
                    if (enableDoubleClick) touchListener.onDoubleTap(); else touchListener.onSingleTap();
                }
                return true;
            }
        });
    }

    public interface HeartTouchListener {
        void onSingleTap();

        void onDoubleTap();
    }

    public void setEnableDoubleClick(boolean enableDoubleClick) {
        this.enableDoubleClick = enableDoubleClick;
    }

    public void setTouchListener(HeartTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Whenever the detector handles an event, super is skipped, so the layout's own click
        // handling does not run for it.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
