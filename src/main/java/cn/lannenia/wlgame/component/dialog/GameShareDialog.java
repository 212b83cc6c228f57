/*
 * Keeps the listener, the last list and the picked item as shared state. setGameList fills one
 * text row per game and picks the first unless something is already picked; each row's tap
 * replaces the pick; each channel button passes its index with the pick and the list. Channel taps
 * do nothing until a pick exists.
 */
package cn.lannenia.wlgame.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.module.main.bean.RecommendGameListBean;

/**
 * Sharing a game: the games to pick from (the recommended ones, once the list arrives; the first is
 * picked), then a channel (0 WeChat, 1 Moments, 2 QQ, 3 QZone) shares the picked game.
 */
public class GameShareDialog extends Dialog {
    private GameShareResultListener listener;
    private RecommendGameListBean gameList;
    private RecommendGameListBean.RecommendGameList.RecommendGameListItemBean picked;

    public interface GameShareResultListener {
        void onShare(int location, RecommendGameListBean.RecommendGameList.RecommendGameListItemBean bean, RecommendGameListBean gameListBean);

        void onClose();
    }

    public GameShareDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_game_share);
        // The array order sets the index each button reports, so reordering it changes the channel
        // numbers.
        int[] channels = {R.id.tv_share_weixin, R.id.tv_share_circle, R.id.tv_share_qq, R.id.tv_share_qzone};
        for (int i = 0; i < channels.length; i++) {
            final int location = i;
            findViewById(channels[i]).setOnClickListener(v -> {
                // Before a list with at least one game arrives there is no pick, and the tap is
                // ignored without closing the dialog.
                if (picked == null) return;
                dismiss();
                if (listener != null) listener.onShare(location, picked, gameList);
            });
        }
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClose();
        });
    }

    public void setListener(GameShareResultListener listener) {
        this.listener = listener;
    }

    public void setOnShareListener(GameShareResultListener listener) {
        setListener(listener);
    }

    public void setGameList(RecommendGameListBean bean) {
        gameList = bean;
        LinearLayout games = findViewById(R.id.ll_games);
        // Rows from a previous list are removed but the pick isn't, so an item from the old list
        // stays picked after a new list arrives.
        games.removeAllViews();
        if (bean == null || bean.data == null || bean.data.getRecommend_game_list() == null) return;
        for (RecommendGameListBean.RecommendGameList.RecommendGameListItemBean item : bean.data.getRecommend_game_list()) {
            TextView name = new TextView(getContext());
            // A list entry without game data shows an empty row that can still be picked.
            name.setText(item.getGame() == null ? "" : item.getGame().getName());
            // Example: for games A and B, A is picked first; tapping B and then QQ calls
            // onShare(2, B, list).
            name.setOnClickListener(v -> picked = item);
            games.addView(name);
            if (picked == null) picked = item;
        }
    }
}
