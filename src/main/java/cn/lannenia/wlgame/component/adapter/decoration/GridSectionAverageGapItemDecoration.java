package cn.lannenia.wlgame.component.adapter.decoration;

import android.graphics.Rect;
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
        int h = (int) (gapHorizontalDp * density / 2 + sectionEdgeHPaddingDp * density / 2);
        int v = (int) (gapVerticalDp * density / 2);
        outRect.set(h, v, h, v + (int) (sectionEdgeVPaddingDp * density / 2));
    }
}
