package cn.lannenia.wlgame.other.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import cn.lannenia.wlgame.module.game.bean.GamePlayBean;

/**
 * The play-time control floating over a game. Once a round is set (setGamePlay) it counts the
 * seconds played, one a second, up to the round's time_len, and shows them on its ring. A tap on
 * it tells the listener (the screen then reports the play time, or shows the day's limit when
 * progress is disabled). hide() docks it dimmed until the next tap.
 */
public class ProgressDragView extends FrameLayout {
    private static final long TICK_MS = 1000;

    public final ProgressView progressView;
    /** The ring, where the guide points. */
    public final ProgressView targetView;
    public final ProgressView guideAnchor;
    /** False once the round's play can no longer earn (a tap then shows the day's limit). */
    public boolean progressEnable = true;
    public boolean rewardEnabled = true;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (counting()) {
                second++;
                finished = false;
                refresh();
            }
            if (counting()) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };
    private ProgressDragListener listener;
    private int second;
    private int timeLen;
    private boolean started;
    private boolean finished;

    public ProgressDragView(Context context) {
        this(context, null);
    }

    public ProgressDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressView(context);
        targetView = progressView;
        guideAnchor = progressView;
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        addView(progressView, new LayoutParams(size, size, Gravity.CENTER));
        setOnClickListener(v -> {
            setAlpha(1f);
            if (listener != null) {
                listener.onViewClick();
            }
        });
    }

    public void setOnViewClick(ProgressDragListener listener) {
        this.listener = listener;
    }

    /** A new round: its seconds count from 0 up to its time_len. */
    public void setGamePlay(GamePlayBean bean) {
        timeLen = bean.data == null ? 0 : bean.data.getTime_len();
        second = 0;
        started = true;
        restart();
    }

    public void setGamePlayBean(GamePlayBean bean) {
        setGamePlay(bean);
    }

    /** True: the round's reward was taken (the ring shows it); the next round counts from 0. */
    public void setFinished(boolean finished) {
        this.finished = finished;
        if (finished) {
            second = 0;
        }
        restart();
    }

    public void setFinishState(boolean finished) {
        setFinished(finished);
    }

    public void setProgressEnable(boolean enable) {
        progressEnable = enable;
        rewardEnabled = enable;
    }

    public void setModle(ProgressView.Modle modle) {
        progressView.setModle(modle);
    }

    /** The seconds played in this round. */
    public int getSecond() {
        return second;
    }

    public void refresh() {
        progressView.setProgress(second, timeLen, finished);
    }

    /** Docks the control, dimmed, until it is tapped again. */
    public void hide() {
        setAlpha(0.4f);
        if (listener != null) {
            listener.onDismissed();
        }
    }

    private boolean counting() {
        return started && second < timeLen;
    }

    private void restart() {
        handler.removeCallbacks(tick);
        refresh();
        if (counting()) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    /**
     * What a tap on the control or its docking tells the screen. The two play screens name the tap
     * differently: onViewClick passes on to onCloseRequested, so whichever one a screen implements
     * runs.
     */
    public interface ProgressDragListener {
        default void onViewClick() {
            onCloseRequested();
        }

        default void onCloseRequested() {
        }

        default void onDismissed() {
        }
    }
}
