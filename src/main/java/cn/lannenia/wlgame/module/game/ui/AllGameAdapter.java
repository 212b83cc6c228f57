/*
 * Builds the all-games grid's cells. Each holder inflates the search-history game layout and gets
 * a GameItemBinder, which fills the cell and handles its tap.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.adapter.BaseAdapter;
import cn.lannenia.wlgame.component.adapter.BaseViewHolder;

/**
 * The all-games grid: one cell per Game.
 */
class AllGameAdapter extends BaseAdapter {
    final AllGameFragment fragment;

    AllGameAdapter(AllGameFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the cell itself; passing parent
        // still lets the layout's parameters resolve.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_history_game, parent, false),
                new GameItemBinder());
    }
}
