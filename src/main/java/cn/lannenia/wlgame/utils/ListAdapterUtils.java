/*
 * Asks the adapter to rebind the rows that are currently laid out on screen, or the whole list
 * when nothing is on screen and force is set. refreshList does the same thing.
 */
package cn.lannenia.wlgame.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Rebinds the rows of a list that are in view (after a scroll settles or new data arrives).
 */
public class ListAdapterUtils {

    public static void updateVisibleItems(RecyclerView recyclerView, boolean force) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Only a LinearLayoutManager (or a subclass) offers the visible-position lookups used
        // below; with any other manager, or with no adapter, nothing happens.
        if (adapter == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        // The lookups give -1 when nothing is laid out. For example, first 3 and last 7 rebind 5
        // rows starting at position 3.
        if (first >= 0 && last >= first) {
            adapter.notifyItemRangeChanged(first, last - first + 1);
        } else if (force) {
            // Nothing is visible (for example, before the first layout), so a full rebind is
            // requested only when force is set.
            adapter.notifyDataSetChanged();
        }
    }

    public static void refreshList(RecyclerView recyclerView, boolean force) {
        updateVisibleItems(recyclerView, force);
    }
}
