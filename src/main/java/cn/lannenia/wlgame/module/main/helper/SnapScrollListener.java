package cn.lannenia.wlgame.module.main.helper;

import android.support.v7.widget.RecyclerView;

/**
 * Turns the delegate's snapPending flag into a single onSnapped call once scrolling ends.
 */
class SnapScrollListener extends RecyclerView.OnScrollListener {

    final GravitySnapDelegate helper;

    SnapScrollListener(GravitySnapDelegate helper) {
        this.helper = helper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            // The RecyclerView started settling; clear the pending snap flag
            helper.snapPending = false;
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE && helper.snapPending && helper.listener != null) {
            // Snap is currently due/pending and the RecyclerView has finished scrolling.
            // Trigger our OnSnapListener callback if the SnapHelper is currently snapped to
            // a valid position.

            final int position = GravitySnapDelegate.findSnapPosition(helper, recyclerView);
            // NO_POSITION (-1) means there is no snap view, so no callback is made, but the flag
            // is still cleared below.
            if (position != RecyclerView.NO_POSITION) {
                helper.listener.onSnapped(position);
            }

            // Reset our snap pending flag
            helper.snapPending = false;
        }
    }
}
