/*
 * Reuses GameImageAdapter's data and binding but swaps in a wide cell layout for landscape
 * screenshots.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.adapter.BaseViewHolder;

/**
 * Screenshots of a landscape game: wide cells, bound as GameImageAdapter binds its own.
 */
class HorizontalGameAdapter extends GameImageAdapter {

    HorizontalGameAdapter(GameDetailActivity activity, Context context) {
        super(activity, context);
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates from the activity the superclass keeps; only the layout differs from the
        // parent, and the binder is given this adapter.
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_game_img_horizontal, parent, false),
                new GameImageBinder(this));
    }
}
