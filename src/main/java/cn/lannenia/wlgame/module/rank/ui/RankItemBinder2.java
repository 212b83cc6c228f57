/*
 * Fills one inflated rank row from a RankDetailBean.RankDetail.ListsBean: avatar, nick name, score
 * text and rank. The top three ranks show a medal image, and every other rank shows its number as
 * text. Row clicks are accepted but do nothing.
 */
package cn.lannenia.wlgame.module.rank.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.adapter.BaseViewHolder;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.module.rank.bean.RankDetailBean;
import cn.lannenia.wlgame.other.widget.RoundImageView;
import cn.lannenia.wlgame.utils.StringUtils;

class RankItemBinder2 implements BaseViewHolder.ViewHolderBinder {
    RankAdapter2 adapter;

    RankItemBinder2(RankAdapter2 adapter) {
        this.adapter=adapter;
    }
    @Override
    public void bindViewHolder(BaseViewHolder holder, Object data, int position) {
        // Data of any other type leaves the holder as it was, so a reused row would keep whatever
        // it showed before.
        if (data instanceof RankDetailBean.RankDetail.ListsBean) {
            RankDetailBean.RankDetail.ListsBean bean = (RankDetailBean.RankDetail.ListsBean) data;
            ImageView rankIv = holder.getView(R.id.img_rank);
            TextView rankTv = holder.getView(R.id.tv_rank);
            RoundImageView img_head = holder.getView(R.id.img_head);
            // A null or empty avatar gets the default head drawable, so a reused row never keeps
            // the previous user's picture.
            if (!StringUtils.isNullOrEmpty(bean.getAvatar())) {
                ImageLoader.load(bean.getAvatar(), img_head);
            } else {
                img_head.setImageResource(R.drawable.img_touxiang_def);
            }
            TextView name = holder.getView(R.id.tv_name);
            TextView des = holder.getView(R.id.tv_content);
            name.setText(bean.getNick_name());
            des.setText(bean.getScore_txt());
            // Every branch sets the visibility of both the image and the text view, because
            // holders are reused across positions; for example, a row that showed rank 2 and is
            // rebound to rank 7 must hide the medal again.
            switch (bean.getRank()) {
                case 1:
                    rankTv.setVisibility(View.GONE);
                    rankIv.setVisibility(View.VISIBLE);
                    rankIv.setImageResource(R.drawable.icon_first);
                    break;
                case 2:
                    rankTv.setVisibility(View.GONE);
                    rankIv.setVisibility(View.VISIBLE);
                    rankIv.setImageResource(R.drawable.icon_second);
                    break;
                case 3:
                    rankTv.setVisibility(View.GONE);
                    rankIv.setVisibility(View.VISIBLE);
                    rankIv.setImageResource(R.drawable.icon_third);
                    break;
                default:

                    rankTv.setVisibility(View.VISIBLE);
                    rankIv.setVisibility(View.GONE);
                    // Concatenating with an empty string yields text; a bare number would go to
                    // the setText overload that takes a string resource id.
                    rankTv.setText("" + bean.getRank());
                    break;
            }
        }
    }

    /**
     * No click handling; taps on a rank row have no effect.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
