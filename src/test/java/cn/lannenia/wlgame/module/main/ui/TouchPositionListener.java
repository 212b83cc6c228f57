package cn.lannenia.wlgame.module.main.ui;

import android.view.MotionEvent;
import android.view.View;

class TouchPositionListener implements View.OnTouchListener{
    final MainTaskFragment fragment;

    TouchPositionListener(MainTaskFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the primary pointer's down and up are recorded, relative to the touched view. Moves
        // and cancels leave the previous values in place.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.downX = event.getX();
                fragment.downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                fragment.upX = event.getX();
                fragment.upY = event.getY();
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click and scroll handling
        // still runs.
        return false;
    }
}
