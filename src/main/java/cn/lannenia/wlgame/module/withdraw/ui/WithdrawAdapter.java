/*
 * Binds withdraw products into a grid and marks one of them as chosen. Both setData and item
 * clicks go through select. select rewrites every item's check flag, refreshes the list, copies
 * the chosen product's id, buyability and jump link into WithDrawActivity fields, and then
 * restyles the submit button and hint.
 */
package cn.lannenia.wlgame.module.withdraw.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.adapter.BaseAdapter;
import cn.lannenia.wlgame.component.adapter.BaseViewHolder;
import cn.lannenia.wlgame.module.withdraw.bean.WithDrawListBean;
import cn.lannenia.wlgame.utils.StringUtils;

import java.util.List;

/**
 * The withdraw screen's amounts. Picking one (the first clickable one when a list arrives) marks
 * it and tells the screen what the submit button does: place an order for the product when it
 * can be bought, or else show the product's reason and follow its link.
 */
public class WithdrawAdapter extends BaseAdapter implements BaseViewHolder.ViewHolderBinder {
    private final WithDrawActivity activity;

    public WithdrawAdapter(Context context, WithDrawActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_withdraw, parent, false), this);
    }

    @Override
    public void setData(List<?> items) {
        super.setData(items);
        // After the data is replaced, the first clickable product is selected and the loop stops.
        // When no product is clickable, nothing is selected and the activity's fields keep their
        // previous values.
        for (int i = 0; i < getData().size(); i++) {
            if (((WithDrawListBean.WithDrawListItem) getData().get(i)).isCan_click()) {
                select(i);
                return;
            }
        }
    }

    @Override
    public void onBind(BaseViewHolder holder, Object item, int position) {
        WithDrawListBean.WithDrawListItem product = (WithDrawListBean.WithDrawListItem) item;
        holder.setText(R.id.tv_price, product.getFace_price_str());
        holder.setText(R.id.tv_gold, product.getActual_price_str());
        // The special label is cleared for other products, so a recycled holder does not keep an
        // earlier product's name.
        holder.setText(R.id.tv_special, product.isFirst_special_flag() ? product.getName() : "");
        // Selection follows the check flag and enabling follows can_click, so each bind rebuilds
        // the cell's look from item state.
        holder.itemView.setSelected(product.isCheck());
        holder.itemView.setEnabled(product.isCan_click());
    }

    @Override
    public void onItemClick(View view, int position) {
        // Negative positions and products that cannot be clicked are ignored, leaving the current
        // selection unchanged.
        if (position >= 0 && ((WithDrawListBean.WithDrawListItem) getData().get(position)).isCan_click()) {
            select(position);
        }
    }

    private void select(int position) {
        WithDrawListBean.WithDrawListItem picked = null;
        for (int i = 0; i < getData().size(); i++) {
            WithDrawListBean.WithDrawListItem item = (WithDrawListBean.WithDrawListItem) getData().get(i);
            // Every item is rewritten, so the product checked before is unchecked in the same
            // pass.
            item.setCheck(i == position);
            if (i == position) {
                picked = item;
            }
        }
        notifyDataSetChanged();
        // The chosen product's id, buyability and fallback link are copied into the activity's
        // fields.
        activity.productId = picked.getId();
        activity.canSubmit = picked.isCan_buy();
        activity.jumpUrl = picked.getCan_not_buy_jump_url();
        // The submit button is enabled for both buyable and unbuyable products; only its
        // background and text differ below.
        activity.tvTixianNow.setEnabled(true);
        activity.tvTixianNow.setClickable(true);
        if (picked.isCan_buy()) {
            activity.tvTixianNow.setBackgroundResource(R.drawable.bg_rec_button_rd16_fee037);
            activity.tvTixianNow.setText(R.string.withdraw_txt_now);
            activity.tvHint.setText("");
        } else {
            activity.tvTixianNow.setBackgroundResource(R.drawable.buttom_disabled);
            String msg = picked.getCan_not_buy_msg();
            // An empty message falls back to the default withdraw text with an empty hint;
            // otherwise the message fills both, so a message "x" sets the button and the hint to
            // "x".
            activity.tvTixianNow.setText(StringUtils.isEmpty(msg) ? activity.getString(R.string.withdraw_txt_now) : msg);
            activity.tvHint.setText(StringUtils.isEmpty(msg) ? "" : msg);
        }
    }
}
