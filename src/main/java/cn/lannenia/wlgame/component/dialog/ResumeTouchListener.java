/*
 * Copies the press and release coordinates of touches on the feed-ad container into
 * `GameResumeDialog`'s fields, for the `AdData` click report. It returns false so the container's
 * click listener still receives the tap.
 */
package cn.lannenia.wlgame.component.dialog;

import android.view.MotionEvent;
import android.view.View;

class ResumeTouchListener implements View.OnTouchListener {
    final GameResumeDialog gameResumeDialog;

    ResumeTouchListener(GameResumeDialog gameResumeDialog) {
        this.gameResumeDialog = gameResumeDialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                gameResumeDialog.downX = event.getX();
                gameResumeDialog.downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                gameResumeDialog.upX = event.getX();
                gameResumeDialog.upY = event.getY();

                break;
        }
        // Not consuming the event lets the normal click dispatch run after `ACTION_UP`.
        return false;
    }
}
