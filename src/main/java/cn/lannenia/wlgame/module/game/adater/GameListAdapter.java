package cn.lannenia.wlgame.module.game.adater;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.module.game.bean.Game;
import cn.lannenia.wlgame.module.game.ui.GameDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A grid of games (the game list pages): each cell shows the cover and the
 * name, and a tap opens the game's detail page.
 */
public class GameListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /** The list page's type (GameListActivity.TYPE_ALL / TYPE_RECOMMEND). */
    private int type;
    /** True while the grid shows recommended games in place of search results: cells get a tag. */
    private boolean tabShow;

    public GameListAdapter() {
        super(R.layout.item_game_list);
    }

    public GameListAdapter(Context context) {
        this();
        mContext = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTabShow(boolean tabShow) {
        this.tabShow = tabShow;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        Game game = (Game) item;
        helper.setText(R.id.tv_game_name, game.getName());
        helper.setVisible(R.id.tv_tag, tabShow);
        ImageLoader.load(game.getCover_img(), helper.getView(R.id.img_game));
        helper.itemView.setOnClickListener(v -> openDetail(v, game.getId()));
    }

    /** Opens the game's detail page; the home page's game grid opens it the same way. */
    public static void openDetail(View view, String gameId) {
        Intent intent = new Intent(view.getContext(), GameDetailActivity.class);
        intent.putExtra("gameId", gameId);
        view.getContext().startActivity(intent);
    }
}
