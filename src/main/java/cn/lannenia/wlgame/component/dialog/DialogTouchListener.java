/*
 * Records where a touch went down and came up into the owner's coordinate fields, which the
 * feed-ad click handler passes to recordClick.
 */
package cn.lannenia.wlgame.component.dialog;

import android.view.MotionEvent;
import android.view.View;

class DialogTouchListener implements View.OnTouchListener {

    final RewardDialog owner;

    DialogTouchListener(RewardDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.downX = motionEvent.getX();
                owner.downY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                owner.upX = motionEvent.getX();
                owner.upY = motionEvent.getY();
                break;
        }
        // Returning false leaves the event unconsumed, so the view's click listener still fires.
        return false;
    }
}
