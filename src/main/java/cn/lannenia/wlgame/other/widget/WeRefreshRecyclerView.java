/*
 * Creates a RecyclerView in its constructor and adds it as the refresh layout's full-size child,
 * so callers reach the list through getRecyclerView instead of supplying their own. The two
 * setters forward to the layout's own switches for pull-to-refresh and load-more.
 */
package cn.lannenia.wlgame.other.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** A list inside the refresh layout, whose pull-to-refresh and load-more can be switched off. */
public class WeRefreshRecyclerView extends SmartRefreshLayout {
    /**
     * Final, so it is the same list instance for the whole life of the view.
     */
    private final RecyclerView recyclerView;

    public WeRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public WeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRefreshEnabled(boolean enabled) {
        setEnableRefresh(enabled);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        setEnableLoadMore(enabled);
    }
}
