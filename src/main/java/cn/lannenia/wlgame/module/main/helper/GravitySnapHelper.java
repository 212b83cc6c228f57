package cn.lannenia.wlgame.module.main.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * <p>
 * A SnapHelper which combines {@code LinearSnapHelper}'s ability to snap to the center of the item
 * nearest the RecyclerView's center and {@code GravitySnapHelper}'s ability to specify a snap gravity.
 */
public class GravitySnapHelper extends LinearSnapHelper {
    /**
     * Snap position and distance come from this delegate, which applies the gravity instead of
     * LinearSnapHelper's centre rule.
     */
    @NonNull
    private final GravitySnapDelegate helper;

    public GravitySnapHelper(int gravity) {
        this(gravity, false, null);
    }

    /**
     * useLifecycleObserver is handed unchanged to the delegate.
     */
    public GravitySnapHelper(int gravity, boolean useLifecycleObserver) {
        this(gravity, useLifecycleObserver, null);
    }

    /**
     * @see GravitySnapDelegate#GravitySnapDelegate(int, boolean, GravitySnapHelper.OnSnapListener)
     */
    public GravitySnapHelper(int gravity, boolean useLifecycleObserver, @Nullable OnSnapListener onSnapListener) {
        helper = new GravitySnapDelegate(gravity, useLifecycleObserver, onSnapListener);
    }

    /**
     * @param enabled For manual control of when snapping is enabled
     */
    public void setSnapEnabled(boolean enabled) {
        helper.setSnapEnabled(enabled);
    }

    /**
     * Unlike the pager variant, any layout manager is accepted here.
     */
    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // The delegate attaches before super, so it is ready when the base class looks for a snap
        // view during attach.
        helper.attachToRecyclerView(recyclerView);
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        return helper.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Replaces LinearSnapHelper's nearest-to-centre choice with the delegate's gravity-based
        // one.
        return helper.findSnapView(layoutManager);
    }

    /**
     * Callback interface for when a snap event occurs.
     */
    public interface OnSnapListener {
        /**
         * Called once the {@code RecyclerView} has settled at a new snap position.
         *
         * @param position The new adapter position being snapped to.
         */
        void onSnapped(int position);
    }
}
