/*
 * Binds one image item: only String items are drawn, treated as URLs loaded into the holder's
 * RoundImageView; any other item leaves the view unchanged. Clicks are ignored.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.view.View;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.WLGameApp;
import cn.lannenia.wlgame.component.adapter.BaseViewHolder;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.other.widget.RoundImageView;

class GameImageBinder implements BaseViewHolder.ViewHolderBinder {
    final GameImageAdapter adapter;

    GameImageBinder(GameImageAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        if (item instanceof String) {
            String url = item.toString();
            RoundImageView imageView = holder.getView(R.id.img_game);


            // Loads with the application context rather than the activity. The same drawable
            // serves as placeholder and error image, and override sets the bitmap's requested size
            // to 320 by 456 pixels.
            ImageLoader
                    .with(WLGameApp.appContext)
                    .asBitmap()
                    .load("" + url)
                    .placeholder(R.drawable.home_img_queshun)
                    .error(R.drawable.home_img_queshun)
                    .override(320, 456)
                    .into(imageView);


        }
    }

    @Override
    public void onItemClick(View view, int viewType) {

    }
}
