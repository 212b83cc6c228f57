/*
 * Extends PagerSnapHelper but hands the choice of snap view and snap distance to a
 * GravitySnapDelegate. The two shorter constructors fill in false and null and funnel into the
 * three-argument one. attachToRecyclerView checks the layout manager, then attaches the delegate
 * before the base class.
 */
package cn.lannenia.wlgame.module.main.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * <p>
 * A SnapHelper which combines {@code PagerSnapHelper}'s ability to scroll forward by single item at
 * a time and {@code GravitySnapHelper}'s ability to specify a snap gravity.
 */
public class GravityPagerSnapHelper extends PagerSnapHelper {

    @NonNull
    private final GravitySnapDelegate helper;

    public GravityPagerSnapHelper(int gravity) {
        this(gravity, false, null);
    }

    public GravityPagerSnapHelper(int gravity, boolean useLifecycleObserver) {
        this(gravity, useLifecycleObserver, null);
    }

    /**
     * @see GravitySnapDelegate#GravitySnapDelegate(int, boolean, GravitySnapHelper.OnSnapListener)
     */
    public GravityPagerSnapHelper(
            int gravity,
            boolean useLifecycleObserver,
            @Nullable GravitySnapHelper.OnSnapListener onSnapListener) {
        // Both lifecycle use and the snap listener are decided only here. The delegate cannot be
        // replaced later because the field is final.
        helper = new GravitySnapDelegate(gravity, useLifecycleObserver, onSnapListener);
    }

    /**
     * @param enabled For manual control of when snapping is enabled
     */
    public void setSnapEnabled(boolean enabled) {
        helper.setSnapEnabled(enabled);
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {

        //PagerSnapHelper 滑动传入的不是Linearlayoutmanager
        if (recyclerView != null
                && (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager) || recyclerView.getLayoutManager() instanceof GridLayoutManager)) {

            // GridLayoutManager extends LinearLayoutManager, so it needs its own check. A null
            // recyclerView passes this check and goes on to detach.
            throw new IllegalStateException("GravityPagerSnapHelper needs a RecyclerView with a LinearLayoutManager");
        }
        // The delegate sees the RecyclerView before PagerSnapHelper's own attach runs.
        helper.attachToRecyclerView(recyclerView);
        super.attachToRecyclerView(recyclerView);
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Overriding this and findSnapView means the delegate's gravity-based answers replace
        // PagerSnapHelper's center-based ones.
        return helper.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return helper.findSnapView(layoutManager);
    }
}
