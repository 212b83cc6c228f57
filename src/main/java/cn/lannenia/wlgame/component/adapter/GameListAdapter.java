/*
 * Binds each game's name and cover into the home page grid row. A tap passes the game's id as text
 * to the game module's static openDetail.
 */
package cn.lannenia.wlgame.component.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.module.mainpage.bean.GameListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import static cn.lannenia.wlgame.module.game.adater.GameListAdapter.openDetail;

/**
 * The home page's game grid: each game's cover and name; a tap opens the game's detail page.
 */
public class GameListAdapter extends BaseQuickAdapter<GameListBean.GameBean.DataListBean, BaseViewHolder> {

    public GameListAdapter(Context context) {
        super(R.layout.item_home_game);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameListBean.GameBean.DataListBean item) {
        // Appending "" turns a null name into the text "null" instead of passing null.
        helper.setText(R.id.tv_name, item.getName() + "");
        // Only a non-empty cover address is loaded.
        if (!TextUtils.isEmpty(item.getCover_img())) {
            ImageLoader.load(item.getCover_img(), helper.getView(R.id.img_cover));
        }
        // The id is passed as a string, so a numeric id 12 becomes "12".
        helper.itemView.setOnClickListener(v -> openDetail(v, item.getId() + ""));
    }
}
