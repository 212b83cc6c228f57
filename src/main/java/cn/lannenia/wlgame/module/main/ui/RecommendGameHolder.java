/*
 * Adapts the task tab's recommended-game list to RecyclerView rows. Every view type gets the same
 * inflated cell and a fresh binder tied to this adapter.
 */
package cn.lannenia.wlgame.module.main.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.adapter.BaseAdapter;
import cn.lannenia.wlgame.component.adapter.BaseViewHolder;

/** The task tab's grid of recommended games: each cell bound by GameRecommendHolderBinder. */
class RecommendGameHolder extends BaseAdapter {
    final MainTaskFragment fragment;

    RecommendGameHolder(MainTaskFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the cell's layout params resolve against it.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task_recommend_game, parent, false),
                new GameRecommendHolderBinder(this));
    }
}
