/*
 * Routes one of the game centre's debounced clicks to the activity's shared click handler.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click bound by GameCenterActivity_ViewBinding; passes the clicked view to
 * GameCenterActivity.onViewClicked.
 */
class GameCenterBackClickListener extends DebouncingOnClickListener {
    final GameCenterActivity_ViewBinding binding;

    final GameCenterActivity activity;

    GameCenterBackClickListener(GameCenterActivity_ViewBinding binding, GameCenterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base class drops rapid repeat clicks before doClick runs, so a quick double tap on
        // back reaches onViewClicked once.
        activity.onViewClicked(view);
    }
}
