package cn.lannenia.wlgame.module.game.ui;

import android.widget.RatingBar;

import cn.lannenia.wlgame.module.game.bean.GameDetailBean;

/**
 * The rating bar shows the game's score: a change by the user is put back to it.
 */
class GameDetailRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final GameDetailActivity activity;
    final GameDetailBean detail;

    GameDetailRatingChangeListener(GameDetailActivity activity, GameDetailBean detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            ratingBar.setRating(detail.data.getScore());
        }
    }
}
