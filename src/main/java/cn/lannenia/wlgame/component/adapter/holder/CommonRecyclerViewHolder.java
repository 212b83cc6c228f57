package cn.lannenia.wlgame.component.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.lannenia.wlgame.module.main.adapter.CommonRecyclerAdapter;

/** A row of a CommonRecyclerAdapter: a click on the row goes to the adapter's item event listener. */
public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {
    protected final Context itemContext;

    public CommonRecyclerViewHolder(View itemView, CommonRecyclerAdapter.ItemEventListener listener) {
        super(itemView);
        itemContext = itemView.getContext();
        if (listener != null) {
            itemView.setOnClickListener(v -> listener.onItemClick(v, getAdapterPosition()));
        }
    }
}
