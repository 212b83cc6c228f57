/*
 * Stores the coordinates of each press and release, relative to the touched view, in the
 * activity's downX/downY and upX/upY fields.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * @Description 记录按下和抬起时的触摸坐标
 */
class WebViewTouchListener implements View.OnTouchListener {

    final GameX5WebViewActivity activity;

    WebViewTouchListener(GameX5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getAction() is not masked, so extra-finger pointer events and moves match neither case
        // and are not recorded.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.downX = event.getX();
                activity.downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                activity.upX = event.getX();
                activity.upY = event.getY();
                break;
        }
        // false lets the view go on processing the touch as well.
        return false;
    }
}
