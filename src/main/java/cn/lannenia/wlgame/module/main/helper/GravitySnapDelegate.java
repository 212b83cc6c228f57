/*
 * Works out snapping for a RecyclerView. It measures how far each attached child is from the
 * chosen edge or from the centre, picks the nearest child, and turns that distance into an x or y
 * scroll for the list's orientation. The scroll listener is attached only when a snap listener was
 * given.
 */
package cn.lannenia.wlgame.module.main.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * The snap math of GravitySnapHelper and GravityPagerSnapHelper: snaps the item nearest the start
 * (Gravity.TOP/START) or end (Gravity.BOTTOM/END) edge, or the centre, and tells the listener once
 * the list has settled on a new position.
 */
class GravitySnapDelegate {
    final int gravity;
    final GravitySnapHelper.OnSnapListener listener;
    /**
     * Set to true by findSnapView whenever it returns a view.
     */
    boolean snapPending;
    private boolean enabled = true;
    private final SnapScrollListener scrollListener = new SnapScrollListener(this);

    GravitySnapDelegate(int gravity, boolean useLifecycleObserver, @Nullable GravitySnapHelper.OnSnapListener listener) {
        this.gravity = gravity;
        this.listener = listener;
    }

    void setSnapEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Removing the listener before adding it keeps repeated attach calls from registering it
     * twice.
     */
    void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            if (listener != null) {
                recyclerView.addOnScrollListener(scrollListener);
            }
        }
    }

    private OrientationHelper helper(RecyclerView.LayoutManager lm) {
        return lm.canScrollVertically() ? OrientationHelper.createVerticalHelper(lm) : OrientationHelper.createHorizontalHelper(lm);
    }

    private boolean atStart() {
        return gravity == Gravity.TOP || gravity == Gravity.START || gravity == Gravity.LEFT;
    }

    private boolean atEnd() {
        return gravity == Gravity.BOTTOM || gravity == Gravity.END || gravity == Gravity.RIGHT;
    }

    /**
     * A positive result means the view lies past the edge and must scroll back. For example, with
     * start gravity, a child starting at 120 with 16 of padding gives 104.
     */
    private int distance(OrientationHelper h, View v) {
        if (atStart()) {
            return h.getDecoratedStart(v) - h.getStartAfterPadding();
        }
        if (atEnd()) {
            return h.getDecoratedEnd(v) - h.getEndAfterPadding();
        }
        // Any other gravity value, including combined flags such as TOP|START, snaps to the
        // centre. For example, a child at 100 that is 200 wide has its centre at 200; against a
        // 1000-wide space with no padding, whose centre is 500, the result is -300.
        return h.getDecoratedStart(v) + h.getDecoratedMeasurement(v) / 2 - (h.getStartAfterPadding() + h.getTotalSpace() / 2);
    }

    @NonNull
    int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        int d = distance(helper(layoutManager), targetView);
        // Only the scrolling axis gets the distance; the other slot stays 0.
        if (layoutManager.canScrollVertically()) {
            out[1] = d;
        } else {
            out[0] = d;
        }
        return out;
    }

    @Nullable
    View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!enabled || layoutManager == null || layoutManager.getChildCount() == 0) {
            return null;
        }
        OrientationHelper h = helper(layoutManager);
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int d = Math.abs(distance(h, child));
            // The strict comparison means that on a tie the earlier child is kept.
            if (d < bestDistance) {
                bestDistance = d;
                best = child;
            }
        }
        snapPending = best != null;
        return best;
    }

    static int findSnapPosition(GravitySnapDelegate delegate, RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Layout managers that are not a LinearLayoutManager, or a subclass of it, get no snap
        // position.
        if (!(lm instanceof LinearLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        View view = delegate.findSnapView(lm);
        return view == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(view);
    }
}
