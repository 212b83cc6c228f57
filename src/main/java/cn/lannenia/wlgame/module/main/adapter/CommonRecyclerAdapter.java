/*
 * Base RecyclerView adapter that keeps its items in one private list. Subclasses read that list
 * through getDataList or getData, which return the same list, and fill it through setData, addData
 * and clearData. setData and clearData redraw the whole list, while addData reports only the
 * inserted range. Making and binding rows, and using the item listener, are left to subclasses.
 */
package cn.lannenia.wlgame.module.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a plain list of items: its subclasses make and bind the rows; rows report
 * clicks to the item event listener.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected LayoutInflater inflater;
    protected ItemEventListener itemEventListener;
    /**
     * The list object is never replaced, only changed, so a reference returned by getData stays
     * current.
     */
    private final List<T> dataList = new ArrayList<>();

    public CommonRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public interface ItemEventListener {
        void onItemClick(View view, int position);
    }

    public Context getContext() {
        return context;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public List<T> getData() {
        return dataList;
    }

    /**
     * The items are copied in, so later changes to the passed list do not reach the adapter; a
     * null list throws from addAll.
     */
    public void setData(List<T> data) {
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // start is read before adding. For example, 5 items plus 3 new ones notify an insert of 3
        // at position 5.
        int start = dataList.size();
        dataList.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
