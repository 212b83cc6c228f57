package cn.lannenia.wlgame.module.withdraw.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The withdraw amounts' grid. The page scrolls as a whole (pull to refresh), so the grid itself
 * does not scroll.
 */
public class WithdrawLayoutManager extends GridLayoutManager {

    public WithdrawLayoutManager(Context context, WithDrawActivity activity, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
