/*
 * Copies the latest press and release coordinates on a RewardAdDialog's view into that dialog's
 * downX/downY/upX/upY fields.
 */
package cn.lannenia.wlgame.component.dialog;

import android.view.MotionEvent;
import android.view.View;

class TouchPositionListener implements View.OnTouchListener {
    final RewardAdDialog owner;

    TouchPositionListener(RewardAdDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.downX = motionEvent.getX();
                owner.downY = motionEvent.getY();
                // The event is never consumed. Clicks on the same view still fire after the
                // coordinates are stored, and moves and other actions change nothing.
                return false;
            case MotionEvent.ACTION_UP:
                owner.upX = motionEvent.getX();
                owner.upY = motionEvent.getY();
                return false;
            default:
                return false;
        }
    }
}
