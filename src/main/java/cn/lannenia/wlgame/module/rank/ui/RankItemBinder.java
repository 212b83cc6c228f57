/*
 * Binds one ranking card in the main rank list. It colours the card by ranking type, rebuilds the
 * leaderboard rows inside it and opens RankActivity when tapped. The card's ranking type and game
 * id are passed as the "type" and "game_id" extras that RankActivity reads. The card's ETADLayout
 * reports impressions and clicks tagged with the card's position. A card whose list is empty shows
 * a placeholder and cannot be tapped.
 */
package cn.lannenia.wlgame.module.rank.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.WLGameApp;
import cn.lannenia.wlgame.component.adapter.BaseViewHolder;
import cn.lannenia.wlgame.component.statistics.ETADLayout;
import cn.lannenia.wlgame.module.main.bean.RankListBean;
import cn.lannenia.wlgame.other.widget.RoundImageView;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.utils.ToastUtil2;
import cn.lannenia.wlgame.image.ImageLoader;

class RankItemBinder implements BaseViewHolder.ViewHolderBinder {
    final RankAdapter adapter;

    RankItemBinder(RankAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBind(BaseViewHolder holder, Object item, final int index) {
        // Items that are not RankList are ignored. The adapter only gives this binder view type 1,
        // which already implies RankList.
        if (item instanceof RankListBean.RankList) {
            final RankListBean.RankList bean = (RankListBean.RankList) item;
            ImageView iv_type = holder.getView(R.id.img_type);
            ViewGroup cl_parent = holder.getView(R.id.cl_parent);
            final RelativeLayout rl_quesheng = holder.getView(R.id.rl_quesheng);
            LinearLayout ll_parent = holder.getView(R.id.ll_parent);
            TextView tv_more = holder.getView(R.id.tv_more);
            final ETADLayout etAdLayout = holder.getView(R.id.et_ad);
            etAdLayout.setEventInfo(-601L, 1, 0);
            // The position string ends with the adapter index; for example, index 3 gives
            // "-2.1.3".
            etAdLayout.setPositionInfo("", "-2.1." + index, "");
            // The visible area for impression tracking starts at the status bar height plus 46dp
            // and ends at the screen height.
            etAdLayout.setShowBounds(ToastUtil2.getStatusBarHeight(this.adapter.activity) + ToastUtil2.dip2px(this.adapter.activity, 46.0f), WLGameApp.screenHeight);
            ImageView img_jinru = holder.getView(R.id.img_jinru);
            int c;
            // The mapping has two steps: the type string becomes 0 to 3, and that number selects
            // an icon and a background. An unknown type becomes -1, matches no case, and keeps
            // whatever icon and background the recycled views already had.
            switch (bean.getRanking_type()) {
                case "COIN_GET":
                    c = 0;
                    break;
                case "PLAY_GAME_TIME":
                    c = 1;
                    break;
                case "DRINK":
                    c = 2;
                    break;
                case "GAME":
                    c = 3;
                    break;
                default:
                    c = -1;
                    break;
            }
            switch (c) {
                case 0:
                    iv_type.setImageResource(R.drawable.icon_caifu);
                    cl_parent.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.bg_gradient_gold_rank));
                    break;
                case 1:
                    iv_type.setImageResource(R.drawable.icon_time);
                    cl_parent.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.bg_gradient_time_rank));
                    break;
                case 2:
                    iv_type.setImageResource(R.drawable.icon_water_def);
                    cl_parent.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.bg_gradient_drink_water));
                    break;
                case 3:
                    iv_type.setImageResource(R.drawable.icon_game);
                    cl_parent.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.bg_gradient_tanchilianmen_rank));
                    break;
            }
            // The listener is attached to every card, but it only acts while the card is enabled.
            // The empty-list branch below disables it.
            cl_parent.setOnClickListener((View v) -> {
                etAdLayout.reportClick();
                Intent intent = new Intent(adapter.activity, RankActivity.class);
                intent.putExtra("type", bean.getRanking_type());
                // game_id is added only when present, so RankActivity includes it in its request
                // only for rankings that carry one.
                if (!StringUtils.isEmpty(bean.getGame_id())) {
                    intent.putExtra("game_id", bean.getGame_id());
                }
                this.adapter.activity.startActivity(intent);
            });
            // A null or empty list shows the rl_quesheng placeholder, hides the more text and the
            // arrow, and disables the card.
            if (bean.getLists() == null || bean.getLists().size() == 0) {
                ll_parent.removeAllViews();
                rl_quesheng.setVisibility(View.VISIBLE);
                tv_more.setVisibility(View.GONE);
                img_jinru.setVisibility(View.GONE);
                cl_parent.setEnabled(false);
                cl_parent.setClickable(false);
            } else {
                cl_parent.setEnabled(true);
                cl_parent.setClickable(true);
                tv_more.setVisibility(View.VISIBLE);
                img_jinru.setVisibility(View.VISIBLE);
                rl_quesheng.setVisibility(View.GONE);
                // Rows are cleared first, so a recycled card does not append to the rows of the
                // item it showed before.
                ll_parent.removeAllViews();
                for (int i = 0; i < bean.getLists().size(); i++) {
                    RankListBean.RankList.ListsBean listsBean = (RankListBean.RankList.ListsBean) bean.getLists().get(i);
                    // Each row is inflated fresh with the activity's shared inflater, so any view
                    // not set below keeps its layout default.
                    View layout = this.adapter.activity.inflater.inflate(R.layout.item_drink_water_rank, ll_parent, false);
                    ImageView img_rank = layout.findViewById(R.id.img_rank);
                    TextView tv_rank = layout.findViewById(R.id.tv_rank);
                    RoundImageView img_head = layout.findViewById(R.id.img_head);
                    TextView tv_name = layout.findViewById(R.id.tv_name);
                    TextView tv_content = layout.findViewById(R.id.tv_content);
                    tv_name.setText(listsBean.getNick_name() + "");
                    tv_content.setText(listsBean.getScore_txt() + "");
                    // Without an avatar URL, the head image keeps its layout default.
                    if (!StringUtils.isEmpty(listsBean.getAvatar())) {
                        ImageLoader.load(listsBean.getAvatar(), img_head);
                    }
                    // Ranks 1 to 3 hide the number and show a medal image instead. Any other rank,
                    // for example 7, shows "7" in tv_rank and leaves the image view in its layout
                    // state.
                    switch (listsBean.getRank()) {
                        case 1:
                            tv_rank.setVisibility(View.GONE);
                            img_rank.setVisibility(View.VISIBLE);
                            img_rank.setImageResource(R.drawable.icon_first);
                            break;
                        case 2:
                            tv_rank.setVisibility(View.GONE);
                            img_rank.setVisibility(View.VISIBLE);
                            img_rank.setImageResource(R.drawable.icon_second);
                            break;
                        case 3:
                            tv_rank.setVisibility(View.GONE);
                            img_rank.setVisibility(View.VISIBLE);
                            img_rank.setImageResource(R.drawable.icon_third);
                            break;
                        default:
                            tv_rank.setText(listsBean.getRank() + "");
                            break;
                    }
                    ll_parent.addView(layout);
                }
            }
            // The card title is set after the rows are added.
            holder.setText(R.id.tv_name, bean.getTitle() + "");
        }
    }

    @Override
    public void onItemClick(View holder, int itemViewType) {
    }
}
