package cn.lannenia.wlgame.module.game.ui;

import android.view.View;

import cn.lannenia.wlgame.component.adapter.BaseViewHolder;

/**
 * A cell of the my-games grid: a game the user played.
 */
class SearchHistoryGameHolder extends BaseViewHolder {
    SearchHistoryGameHolder(View itemView) {
        super(itemView, new GameItemBinder());
    }
}
