/*
 * Timer task that SeekCompleteListener schedules after a resume. Once a second it posts message
 * 10081 to the view's handler, which runs the checkpoint and countdown-visibility checks.
 */
package com.vallavan.lib.leto.api.banner;

import java.util.TimerTask;

class PlaybackTask extends TimerTask {

    private final SeekCompleteListener seekListener;

    PlaybackTask(SeekCompleteListener seekListener) {
        this.seekListener = seekListener;
    }

    @Override
    public void run() {
        seekListener.listener.adView.handler.sendEmptyMessage(10081);
    }
}
