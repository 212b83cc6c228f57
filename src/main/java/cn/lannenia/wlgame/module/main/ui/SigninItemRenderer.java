/*
 * Binds one sign-in day cell. It first sizes the cell from the screen width, then chooses the
 * icon, text colours and background from the item's status and tag, and finally writes the day
 * label and reward. Every colour and drawable is looked up through the owning adapter's context.
 * Data of any other type is ignored, and clicks do nothing.
 */
package cn.lannenia.wlgame.module.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.WLGameApp;
import cn.lannenia.wlgame.component.adapter.BaseViewHolder;
import cn.lannenia.wlgame.module.main.bean.SingBean;
import cn.lannenia.wlgame.utils.StringUtils;

class SigninItemRenderer implements BaseViewHolder.ViewHolderBinder {
    /**
     * Supplies the context for every resource lookup in bindViewHolder, so it must hold a usable
     * context whenever a cell is bound.
     */
    final TaskListAdapter owner;

    SigninItemRenderer(TaskListAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object data, int position) {
        // For any other data type the holder is left exactly as it was, including layout params
        // from an earlier bind.
        if (data instanceof SingBean.SingData.SigninListBean) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Cell width is 10.7% of WLGameApp.screenWidth and height is 1.38 times that width. For example,
            // a screenWidth of 1080 gives a width of 115 and a height of 158 after int truncation.
            layoutParams.width = (int) (WLGameApp.screenWidth * .107f);
            layoutParams.height = (int) (layoutParams.width * 1.38f);
            // Only position 6 gets a zero right margin. Every other position gets 1.33% of
            // screenWidth, which is 14 for a screenWidth of 1080.
            if (position != 6) {
                layoutParams.rightMargin = (int) (WLGameApp.screenWidth * .0133f);
            } else {
                layoutParams.rightMargin = 0;
            }
            // The changed width, height and margin are set back on the view so that it lays out
            // again with the new size.
            holder.itemView.setLayoutParams(layoutParams);
            ViewGroup container = holder.getView(R.id.cl_gold);
            ImageView ivGold = holder.getView(R.id.img_gold);
            TextView tvDay = holder.getView(R.id.tv_day);
            TextView tvGold = holder.getView(R.id.tv_gold_count);
            SingBean.SingData.SigninListBean singBean = (SingBean.SingData.SigninListBean) data;
            // Status 1 shows the cell as claimed, with the completed icon, grey reward text and
            // the signed background. Any other status shows the plain icon; a non-empty tag then
            // picks the double-price background with white text instead of the normal one.
            if (singBean.getStatus() == 1) {
                ivGold.setImageResource(R.drawable.task_icon_gold_complete);
                tvGold.setTextColor(owner.context.getResources().getColor(R.color.color_999999));
                container.setBackground(owner.context.getResources().getDrawable(R.drawable.shap_main_task_signed));
            } else {
                ivGold.setImageResource(R.drawable.task_icon_gold);
                if (StringUtils.isEmpty(singBean.getTag())) {
                    tvGold.setTextColor(owner.context.getResources().getColor(R.color.color_333333));
                    container.setBackground(owner.context.getResources().getDrawable(R.drawable.shap_main_task_normal));
                } else {
                    container.setBackground(owner.context.getResources().getDrawable(R.drawable.shap_main_task_double_price));
                    tvGold.setTextColor(owner.context.getResources().getColor(R.color.white));
                }
            }
            // The day colour is set on every bind because recycled holders may still carry an
            // earlier colour.
            tvDay.setTextColor(owner.context.getResources().getColor(R.color.color_333333));
            // The day number sits inside a fixed prefix and suffix, so day 3 gives "第3天".
            tvDay.setText("第" + singBean.getDay() + "天");
            // Concatenating with an empty string turns the reward into text; for a numeric reward
            // this stops setText from treating it as a resource id.
            tvGold.setText(singBean.getReward() + "");
        }
    }

    /**
     * Taps on sign-in cells have no effect here.
     */
    @Override
    public void onItemClick(View view, int position) {
    }
}
