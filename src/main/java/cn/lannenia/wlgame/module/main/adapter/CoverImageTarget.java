/*
 * Glide target that waits for a decoded cover bitmap before sizing the list item and loading the
 * cover into a rounded view. When the bitmap arrives, the item is made itemSize wide and itemSize
 * plus 22 dp tall, and the view gets a 2 dp corner radius. A second load of the same cover URL, as
 * a drawable scaled to itemSize by itemSize with the adapter's coverOptions, then fills the view.
 */
package cn.lannenia.wlgame.module.main.adapter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.module.main.bean.HomeQuarteringGameData;
import cn.lannenia.wlgame.other.widget.RoundImageView;
import cn.lannenia.wlgame.utils.DensityUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseViewHolder;

class CoverImageTarget extends SimpleTarget<Bitmap> {
    final HomepageAdapter adapter;
    final BaseViewHolder holder;
    final int itemSize;
    final RoundImageView coverView;
    final HomeQuarteringGameData.QuarteringGame game;

    CoverImageTarget(HomepageAdapter adapter, BaseViewHolder holder, int itemSize, RoundImageView coverView, HomeQuarteringGameData.QuarteringGame game) {
        this.adapter = adapter;
        this.holder = holder;
        this.itemSize = itemSize;
        this.coverView = coverView;
        this.game = game;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The chained assignment sets the width to itemSize first and then sets the height to that
        // width plus 22 dp converted by DensityUtils; if that conversion yields 44, a 300 px item
        // becomes 300 by 344.
        layoutParams.height = (layoutParams.width = itemSize) + DensityUtils.dp2px(adapter.mContext, 22.0F);
        holder.itemView.setLayoutParams(layoutParams);
        coverView.setCornerRadius(DensityUtils.dp2px(adapter.mContext, 2.0F));
        // The bitmap handed to this callback is not drawn; the view is filled by this separate
        // request, sized to the same itemSize.
        ImageLoader.with(adapter.mContext).asDrawable().load(game.getCover_img()).override(itemSize, itemSize).apply(adapter.coverOptions).into(coverView);
    }
}
