/*
 * Stores a gesture's start and end points on MainRankActivity, where RankAdItemBinder reads them
 * when it reports an ad click.
 */
package cn.lannenia.wlgame.module.rank.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Records the touch-down and touch-up coordinates for ad click reporting.
 */
class RankTouchListener implements View.OnTouchListener {
    final MainRankActivity activity;

    RankTouchListener(MainRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Coordinates are relative to the touched view, and move events are ignored. Returning
        // false leaves the event unconsumed, so the view's click listener still runs.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.activity.downX = event.getX();
                this.activity.downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                this.activity.lastX = event.getX();
                this.activity.lastY = event.getY();
                break;
        }
        return false;
    }
}
