/*
 * Drives a resend countdown on one TextView with a single CountDownTimer. start cancels any
 * running timer first, so calling it again restarts from the full count instead of running two
 * timers. The finish listener is read only when the timer ends, so it may be set before or after
 * start.
 */
package cn.lannenia.wlgame.module.auth.helper;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts seconds down on a TextView ("60s", "59s", ...), keeping it disabled meanwhile; at the
 * end it enables the view again and calls the finish listener.
 */
public class CodeCountdown {

    public interface OnFinishListener {
        void onFinish();
    }

    private CountDownTimer timer;
    private OnFinishListener onFinishListener;

    public void start(int seconds, final TextView textView) {
        cancel();
        textView.setEnabled(false);
        textView.setClickable(false);
        textView.setText(seconds + "s");
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining milliseconds up: 59,001 ms gives (59,001 + 999) / 1000 =
                // 60, so "60s"; 58,000 ms gives 58, so "58s".
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setClickable(true);
                textView.setText("重新获取");
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        }.start();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    /**
     * Cancelling leaves the view disabled and showing its last count; only a countdown that
     * finishes enables the view again.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
