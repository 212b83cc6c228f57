package cn.lannenia.wlgame.component.adapter;

import android.content.Context;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.module.mainpage.bean.MainPageDakaBean.MainPageBean.DrinkListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The drink grid of the check-in tab and the drink-water screen: one cup a slot, with its time,
 * reward and button; a tap on a slot goes to the listener.
 */
public class DrinkWaterAdapter extends BaseQuickAdapter<DrinkListBean, BaseViewHolder> {
    private static final Gson GSON = new Gson();
    private OnDrinkClickListener listener;

    public interface OnDrinkClickListener {
        void onDrinkClick(DrinkListBean item);
    }

    public DrinkWaterAdapter(Context context) {
        super(R.layout.item_drink_water);
        mContext = context;
    }

    public void setOnDrinkClickListener(OnDrinkClickListener listener) {
        this.listener = listener;
    }

    /**
     * The drink-water screen hands in the other drink bean (module.main.bean, the same fields):
     * its slots are copied field by field into this one.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setNewData(List data) {
        List<DrinkListBean> list = new ArrayList<>();
        if (data != null) {
            for (Object item : data) {
                list.add(item instanceof DrinkListBean ? (DrinkListBean) item
                        : GSON.fromJson(GSON.toJson(item), DrinkListBean.class));
            }
        }
        super.setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrinkListBean item) {
        helper.setText(R.id.tv_time, item.getStart_time() + "-" + item.getEnd_time());
        helper.setText(R.id.tv_reward, "+" + item.getReward());
        helper.setText(R.id.tv_btn, item.getBtn_text() + "");
        // 1: can drink now, 2: drunk; anything else (not yet, missed) is grey
        helper.getView(R.id.tv_btn).setBackgroundResource(item.getStatus() == 1 ? R.drawable.bg_rec_rd_10_ffda20
                : item.getStatus() == 2 ? R.drawable.bg_rec_rd_10_f62d86 : R.drawable.bg_rec_rd_10_f6f6f6);
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDrinkClick(item);
            }
        });
    }
}
