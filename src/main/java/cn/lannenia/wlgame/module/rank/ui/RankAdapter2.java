/*
 * Supplies rank-list rows: each new view holder inflates the drink-water rank item layout and gets
 * its own RankItemBinder2, which keeps a reference back to this adapter.
 */
package cn.lannenia.wlgame.module.rank.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.adapter.BaseAdapter;
import cn.lannenia.wlgame.component.adapter.BaseViewHolder;

class RankAdapter2 extends BaseAdapter {
    RankActivity activity;

    RankAdapter2(RankActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false with the parent lets the item pick up the parent's layout params while
        // leaving the attaching to the list.
        View convertView = LayoutInflater.from(activity).inflate(R.layout.item_drink_water_rank, viewGroup, false);
        return new BaseViewHolder(convertView, new RankItemBinder2(this));
    }

}
