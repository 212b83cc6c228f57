/*
 * Stores a start value, an end value and a duration, and start() runs a ValueAnimator over that
 * int range, writing each animated value as the text. Nothing moves until start() is called, and
 * setRange is another name for setNumberRange.
 */
package cn.lannenia.wlgame.other.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A number that counts up from one value to another when started.
 */
public class RiseNumberTextView extends AppCompatTextView {
    /**
     * Milliseconds; one second unless setDuration changes it.
     */
    private long duration = 1000;
    private int from;
    private int to;

    public RiseNumberTextView(Context context) {
        this(context, null);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNumberRange(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public void setRange(int from, int to) {
        setNumberRange(from, to);
    }

    public void start() {
        // ofInt steps between the two ints and ends on the end value. A start of 0 and an end of
        // 100 count up to 100 over the duration, and a start above the end counts down.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
    }
}
