package cn.lannenia.wlgame.other.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The video feed's reward ring: counts the seconds watched (progress) up to the length the server
 * gives (a ring of no length completes at the first tick); when full it is complete and tells its
 * callback. It can be paused, resumed, reset, and
 * locked for the day (then it does not start).
 */
public class VideoProgressView extends ProgressBar {
    public boolean isComplete;
    public float progress;
    private int timeLen;
    private boolean started;
    private boolean running;
    private boolean dailyLimit;
    private ProgressCallback callback;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            progress += 1;
            setProgress((int) progress);
            if (progress >= timeLen) {
                running = false;
                isComplete = true;
                if (callback != null) callback.onCountdownFinished();
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    public VideoProgressView(Context context) {
        this(context, null);
    }

    public VideoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setiCircleAdd(ProgressCallback callback) {
        this.callback = callback;
    }

    public void start(int timeLen) {
        if (dailyLimit) return;
        this.timeLen = timeLen;
        setMax(timeLen);
        progress = 0;
        isComplete = false;
        started = true;
        resume();
    }

    public boolean isStarted() {
        return started;
    }

    public void pause() {
        running = false;
        removeCallbacks(tick);
    }

    public void resume() {
        if (!started || running || isComplete || dailyLimit) return;
        running = true;
        postDelayed(tick, 1000);
    }

    public void reset() {
        pause();
        started = false;
        isComplete = false;
        progress = 0;
        setProgress(0);
    }

    public void setDailyLimit(boolean dailyLimit) {
        this.dailyLimit = dailyLimit;
    }
}
