/*
 * Timer task that PreparedListener schedules at a 1000 ms period. Each run posts message 10081 to
 * the view's handler, so the progress work runs on the handler's looper rather than the timer
 * thread.
 */
package com.vallavan.lib.leto.api.banner;

import java.util.TimerTask;

class ProgressTask extends TimerTask {

    private final PreparedListener listener;

    ProgressTask(PreparedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.adView.handler.sendEmptyMessage(10081);
    }
}
