/*
 * Stores the latest press and release coordinates on a RewardNormalDialog's ad panel into the
 * dialog's fields. bindLiyueAd's click handler passes those fields to reportClick.
 */
package cn.lannenia.wlgame.component.dialog;

import android.view.MotionEvent;
import android.view.View;

class RewardTouchListener implements View.OnTouchListener {
    final RewardNormalDialog owner;

    RewardTouchListener(RewardNormalDialog rewardNormalDialog) {
       this.owner = rewardNormalDialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.downX = motionEvent.getX();
                owner.downY = motionEvent.getY();
                // Every action returns false, so the touch is never consumed and the panel's click
                // listener still fires after the coordinates are saved.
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
