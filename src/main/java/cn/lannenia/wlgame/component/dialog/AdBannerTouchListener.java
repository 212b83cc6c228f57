/*
 * Records where a touch went down and where it lifted on a view, storing the coordinates into the
 * owning dialog's downX/downY and upX/upY fields. It returns false, so the event is not consumed
 * and the view's own click handling still runs.
 */
package cn.lannenia.wlgame.component.dialog;

import android.view.MotionEvent;
import android.view.View;

class AdBannerTouchListener implements View.OnTouchListener {
    final ExitRewardDialog owner;

    AdBannerTouchListener(ExitRewardDialog owner) {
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
            default:
                break;
        }
        // Returning true here would consume the gesture, and click listeners on the same view
        // would never fire.
        return false;
    }
}
