/*
 * Adapter for the main rank list, which mixes ranking cards and ad rows. It picks each row's
 * layout and binder from the item's class.
 */
package cn.lannenia.wlgame.module.rank.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.adapter.BaseAdapter;
import cn.lannenia.wlgame.component.adapter.BaseViewHolder;
import cn.lannenia.wlgame.module.main.bean.RankListBean;

class RankAdapter extends BaseAdapter {
    final MainRankActivity activity;

    RankAdapter(MainRankActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Items of type RankListBean.RankList get view type 1. Any other item is treated as an ad and
     * gets 2, so only these two values ever reach onCreateItemHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (getData().get(position) instanceof RankListBean.RankList) {
            return 1;
        }
        return 2;
    }

    /**
     * Each holder gets a new binder that keeps this adapter. The binders reach the
     * MainRankActivity's shared fields through it.
     */
    @Override
    public BaseViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new BaseViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_min_pager_rank, parent, false), new RankItemBinder(this));
            case 2:
                return new BaseViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_ad_layout, parent, false), new RankAdItemBinder(this));
            default:
                return null;
        }
    }
}
