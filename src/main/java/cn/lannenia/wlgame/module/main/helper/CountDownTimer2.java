/*
 * Counts down from millisInFuture and reports progress through a CountDownListener. start sets
 * stopTime from SystemClock.elapsedRealtime and posts MSG_TICK. CountDownHandlerCallback then
 * re-checks the remaining time on each message, calls onTick or onFinish, and reposts itself.
 * cancel sets paused and clears pending ticks. Because start and the callback call the listener
 * directly, setListener must come before start.
 */
package cn.lannenia.wlgame.module.main.helper;

import android.os.SystemClock;

import cn.lannenia.wlgame.other.widget.HandlerWrapper;

public class CountDownTimer2 {


    private long millisInFuture;

    final long countDownInterval;

    private static final int MSG_TICK = 1;
    //和线程相关的数据
    boolean paused = false;
    long stopTime;

    CountDownListener listener;

    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * 取消运行中的计时器
     */
    public final synchronized void cancel() {
        paused = true;
        handler.removeMessages(MSG_TICK);
    }

    /**
     * 开始计时
     */
    public final synchronized CountDownTimer2 start() {
        paused = false;
        // A zero or negative duration finishes at once without posting any tick, and it still
        // needs a non-null listener.
        if (millisInFuture <= 0) {
            listener.onFinish();
            return this;
        }

        // 系统的开机时间
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        //发送消息通知
        handler.sendMessage(MSG_TICK);
        return this;
    }

    // handles counting down
    HandlerWrapper handler = new HandlerWrapper(new CountDownHandlerCallback(this));

    /**
     * 设置回调
     */
    /** A draw ad in the feed was shown: its count down starts. */
    public void onAdShown() {
        start();
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }


    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public interface CountDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }


}
