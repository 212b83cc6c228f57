/*
 * Hides the horizontal activity's progress drag view on any touch while that view is visible.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * @Description 触摸时隐藏可见的进度拖拽控件
 */
class TouchHideListener implements View.OnTouchListener {

    final GameX5HorizontalWebViewActivity activity;

    TouchHideListener(GameX5HorizontalWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.viewContorl.getVisibility() == View.VISIBLE) {
            activity.viewContorl.hide();
        }
        // false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}
