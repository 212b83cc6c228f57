/*
 * Stores the down and up touch coordinates on the exit ad dialog's ad panel into the dialog's
 * fields, for later use in click reporting. It returns false, so the panel's click listener still
 * fires.
 */
package cn.lannenia.wlgame.component.dialog;

import android.view.MotionEvent;
import android.view.View;

class ExitDialogTouchListener implements View.OnTouchListener {
    final ExitAdDialog owner;

    ExitDialogTouchListener(ExitAdDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // getX and getY are relative to the touched view, not the screen.
                owner.downX = motionEvent.getX();
                owner.downY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                owner.upX = motionEvent.getX();
                owner.upY = motionEvent.getY();
                break;
            default:
                break;

        }
        return false;
    }
}
