package cn.lannenia.wlgame.component.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * A list row: finds its views by id (kept after the first look-up) and hands each item to its
 * binder; a click on the row goes to the binder's onItemClick with the row's position.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final ViewHolderBinder binder;

    public BaseViewHolder(View itemView, ViewHolderBinder binder) {
        super(itemView);
        this.binder = binder;
        itemView.setOnClickListener(v -> binder.onItemClick(v, getAdapterPosition()));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    void bind(Object item, int position) {
        binder.onBind(this, item, position);
    }

    /**
     * Fills a row from its item. The binders name the fill method onBind, convert or
     * bindViewHolder: each passes on to the next, so whichever one a binder overrides runs.
     */
    public interface ViewHolderBinder {
        default void onBind(BaseViewHolder holder, Object item, int position) {
            convert(holder, item, position);
        }

        default void convert(BaseViewHolder holder, Object item, int position) {
            bindViewHolder(holder, item, position);
        }

        default void bindViewHolder(BaseViewHolder holder, Object item, int position) {
        }

        void onItemClick(View view, int position);
    }
}
