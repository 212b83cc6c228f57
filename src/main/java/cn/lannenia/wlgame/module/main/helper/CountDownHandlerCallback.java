package cn.lannenia.wlgame.module.main.helper;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

//handler实现
class CountDownHandlerCallback implements Handler.Callback {
    final CountDownTimer2 timer;

    CountDownHandlerCallback(CountDownTimer2 countDownTimer) {
        this.timer = countDownTimer;
    }

    @Override public boolean handleMessage(Message msg) {
        // Locks the same monitor that cancel() and start() hold, so a pause cannot land halfway
        // through a tick.
        synchronized (timer) {
            if (timer.paused) {
                return false;
            }

            // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
            final long millisLeft = timer.stopTime - SystemClock.elapsedRealtime();

            if (millisLeft <= 0) { // 处理运行结束
                timer.listener.onFinish();
            } else if (millisLeft < timer.countDownInterval) {
                // no tick, just delay until done
                timer.handler.sendMessageDelayed(1, millisLeft);
            } else {
                long lastTickStart = SystemClock.elapsedRealtime();
                timer.listener.onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long delay = lastTickStart + timer.countDownInterval - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than interval to
                // complete, skip to next interval
                while (delay < 0) delay += timer.countDownInterval;

                // With a 1000 ms interval and an onTick that took 2300 ms, delay starts at -1300
                // and the loop raises it to 700, so the next tick falls on the next interval
                // boundary.
                timer.handler.sendMessageDelayed(1, delay);
            }
            return false;
        }
    }
}
