/*
 * Binds one recommended-game cell. It sizes the cell from the screen width, loads the cover and
 * name, and on tap records a click and opens the game's URL in a landscape or portrait web view
 * activity. The hosting fragment is reached through the holder given to the constructor, so that
 * fragment's activity is used when a cell is bound and when it is tapped.
 */
package cn.lannenia.wlgame.module.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.WLGameApp;
import cn.lannenia.wlgame.component.adapter.BaseViewHolder;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.module.game.bean.GameRecommendBean;
import cn.lannenia.wlgame.module.game.ui.GameX5HorizontalWebViewActivity;
import cn.lannenia.wlgame.module.game.ui.GameX5WebViewActivity;
import cn.lannenia.wlgame.other.widget.RoundImageView;
import cn.lannenia.wlgame.utils.StringUtils;

class GameRecommendHolderBinder implements BaseViewHolder.ViewHolderBinder{
    /**
     * Owner whose fragment supplies the activity for image loading, statistics and activity
     * launches.
     */
    final RecommendGameHolder adapter;

    GameRecommendHolderBinder(RecommendGameHolder adapter){
        this.adapter = adapter;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        RoundImageView icon = holder.getView(R.id.img_cover);
        // The size is recomputed on every bind, so cells scale with the device. At a screen width
        // of 1080 the cell is 172 px wide (0.16 × 1080, truncated), 244 px tall (1.42 × 172) and
        // has a 46 px left margin. The cast assumes the item view sits directly in a RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.width = (int) (0.16F * WLGameApp.screenWidth);
        layoutParams.height = (int) (1.42F * layoutParams.width);
        layoutParams.leftMargin = (int) (0.043F * WLGameApp.screenWidth);
        holder.itemView.setLayoutParams(layoutParams);

        // Items of any other type still get the size but no image, text or click listener.
        if (item instanceof GameRecommendBean.GameRecommendData){
            GameRecommendBean.GameRecommendData gameData = (GameRecommendBean.GameRecommendData) item;
            // The cover is decoded at 120x120 with a center crop, and the same drawable serves as
            // both placeholder and error image.
            ImageLoader.with(adapter.fragment.getActivity()).asBitmap().load(gameData.getCover_img()).centerCrop().override(120,120)
                    .placeholder(R.drawable.home_img_queshun)
                    .error(R.drawable.home_img_queshun)
                    .into(icon);
            // Concatenating with an empty string means setText never receives a null reference.
            holder.setText(R.id.tv_game_name,""+gameData.getName());
            holder.itemView.setOnClickListener(v->{
                // The click is reported before the checks below, so taps on incomplete items are
                // still counted.
                StatisticsReporter.reportClick(adapter.fragment.getActivity(),gameData.getId(),20);

                // A launch needs a non-blank direction, a non-blank URL and a non-zero id,
                // otherwise the tap is only reported. Any direction containing "HORIZONTAL" opens
                // the landscape activity, and every other direction opens the portrait one.
                if (!StringUtils.isBlank(gameData.getScreen_direction()) && !StringUtils.isBlank(gameData.getUrl()) && gameData.getId() != 0) {
                    if (gameData.getScreen_direction().contains("HORIZONTAL")) {
                        GameX5HorizontalWebViewActivity.start(adapter.fragment.getActivity(), gameData.getUrl(), gameData.getId() + "");
                    } else {
                        GameX5WebViewActivity.launch(adapter.fragment.getActivity(), gameData.getUrl(), gameData.getId() + "");
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
