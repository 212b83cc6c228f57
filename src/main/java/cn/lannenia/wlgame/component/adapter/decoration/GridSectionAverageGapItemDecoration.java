/*
 * Turns dp gaps into pixels and sets each cell's offsets from its span position and row group.
 */
package cn.lannenia.wlgame.component.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the cells of a sectioned grid evenly: half the gap (dp) on each side of a cell between
 * cells, and the edge padding (dp) on the left and right of the list.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    private final float gapHorizontalDp;
    private final float gapVerticalDp;
    private final float sectionEdgeHPaddingDp;
    private final float sectionEdgeVPaddingDp;

    public GridSectionAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp,
                                               float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
        this.sectionEdgeVPaddingDp = sectionEdgeVPaddingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = parent.getResources().getDisplayMetrics().density;
        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = lm.getSpanCount();
        float g = gapHorizontalDp * density;
        float e = sectionEdgeHPaddingDp * density;
        // p is the total horizontal offset every cell gets, so all cells shrink by the same width:
        // three spans, density 1, gap 10 and edge 16 give p = (32 + 20) / 3 ≈ 17.33.
        float p = (2 * e + (spanCount - 1) * g) / spanCount;
        int first = lp.getSpanIndex();
        int last = first + lp.getSpanSize() - 1;
        // Left falls and right rises with the span index: with those numbers the spans get (16,
        // 1), (8, 8) and (1, 16) after truncation, and neighbours add up to the 10 px gap.
        int left = (int) (e + first * (g - p));
        int right = (int) (p - e - last * (g - p));
        GridLayoutManager.SpanSizeLookup lookup = lm.getSpanSizeLookup();
        // Row groups come from the span size lookup, so a cell spanning several columns still
        // counts as one row.
        int row = lookup.getSpanGroupIndex(parent.getChildAdapterPosition(view), spanCount);
        int lastRow = lookup.getSpanGroupIndex(state.getItemCount() - 1, spanCount);
        // Each side of a row gap gets half the vertical gap, so two rows meet at the full gap.
        int v = (int) (gapVerticalDp * density / 2);
        int ev = (int) (sectionEdgeVPaddingDp * density);
        // The first row gets the vertical edge padding above it and the last row gets it below.
        outRect.set(left, row == 0 ? ev : v, right, row == lastRow ? ev : v);
    }
}
