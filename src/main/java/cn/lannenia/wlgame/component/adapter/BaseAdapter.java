package cn.lannenia.wlgame.component.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over any items: each row is a BaseViewHolder whose binder fills it. Subclasses
 * make the holder under one of the names onCreateViewHolder, onCreateItemHolder, createHolder or
 * onCreateDefaultViewHolder; each passes on to the next.
 */
public class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public enum AddType {
        /** At the end of the list. */
        LASE
    }

    public final Context context;
    private final List<Object> data = new ArrayList<>();
    private boolean loadingRetry;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    public BaseViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return onCreateDefaultViewHolder(parent, viewType);
    }

    public BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException(getClass().getName() + " makes no holder");
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<Object> getData() {
        return data;
    }

    /** Replaces the items; null empties the list. */
    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addData(AddType type, List<?> items) {
        if (items != null) {
            int start = data.size();
            data.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    /** Inserts one item at index, or at the end when the list is shorter. */
    public void addData(int index, Object item) {
        int at = Math.min(index, data.size());
        data.add(at, item);
        notifyItemInserted(at);
    }

    /** Puts the adapter in its retry-loading state, kept in loadingRetry. */
    public void setLoadingRetry() {
        loadingRetry = true;
    }
}
