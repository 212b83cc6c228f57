/*
 * Recycler adapter for a list of game images. Each new holder inflates item_game_img with the
 * activity as the inflater context and gets its own GameImageBinder, which loads the image into
 * the holder.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.adapter.BaseAdapter;
import cn.lannenia.wlgame.component.adapter.BaseViewHolder;

class GameImageAdapter extends BaseAdapter {
    final GameDetailActivity activity;

    GameImageAdapter(GameDetailActivity activity, Context context) {

        super(context);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_game_img, parent, false),
                new GameImageBinder(this));
    }
}
