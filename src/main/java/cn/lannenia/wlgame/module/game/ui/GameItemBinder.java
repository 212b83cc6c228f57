/*
 * Binds a grid cell from either item type and stores the game's id as the cell's view tag. The
 * click handler reads that tag back and starts GameDetailActivity with it, so a cell must be bound
 * before its tap can open the right game.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.adapter.BaseViewHolder;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.module.game.bean.Game;
import cn.lannenia.wlgame.module.game.bean.MyGameBean;

/**
 * Fills a game grid cell (cover and name) from a Game or a played game; a tap on the cell opens
 * the game's detail page.
 */
class GameItemBinder implements BaseViewHolder.ViewHolderBinder {

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        String name;
        String cover;
        String id;
        // Any item that is not a Game is cast to the played-game type, so a third item type would
        // throw ClassCastException here.
        if (item instanceof Game) {
            name = ((Game) item).getName();
            cover = ((Game) item).getCover_img();
            id = ((Game) item).getId();
        } else {
            MyGameBean.MyGameData.DataListBean game = (MyGameBean.MyGameData.DataListBean) item;
            name = game.getName();
            cover = game.getCover_img();
            id = game.getId();
        }
        holder.setText(R.id.tv_game_name, name);
        ImageLoader.load(cover, holder.getView(R.id.img_game));
        // The tag carries the id to onItemClick, which receives only the view and the position.
        holder.itemView.setTag(id);
    }

    @Override
    public void onItemClick(View view, int position) {
        openDetail(view.getContext(), (String) view.getTag());
    }

    /**
     * The id goes under the extra key "gameId", the same key GameListAdapter.openDetail uses, so
     * the detail page reads one key whichever grid opened it.
     */
    static void openDetail(Context context, String gameId) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }
}
