/*
 * Shows the user's gold account. On creation it sends the uid and the common request params to the
 * presenter, which answers through showGoldDetail or onGoldFlowsFailed. showGoldDetail fills the
 * four summary texts, then rebuilds the flow list from scratch by inflating one row per flow into
 * llFlows. The empty label is shown when the request fails or when the flow list comes back empty.
 */
package cn.lannenia.wlgame.module.gold.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.module.gold.bean.GoldDetailBean;
import cn.lannenia.wlgame.module.gold.present.GoldDetailPresent;
import cn.lannenia.wlgame.module.goldtask.view.GoldDetailView;
import cn.lannenia.wlgame.utils.AccountManager;

import java.util.HashMap;

/**
 * Gold detail: the balance, today's and all-time gold, and the list of gold flows.
 */
public class GoldDetailActivity extends BaseMvpActivity<GoldDetailPresent, GoldDetailView> implements GoldDetailView {
    /**
     * Holds the flow rows; it is emptied on each result that has data, so repeated results never
     * stack rows.
     */
    private LinearLayout llFlows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_detail);
        llFlows = findViewById(R.id.ll_flows);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", AccountManager.getInstance(this).getUid());
        // The common params go into the same map after the uid, so the request carries both.
        CommonParamsHelper.addCommonParams(this, params);
        presenter.getGoldFlows(params);
    }

    @Override
    protected Class<GoldDetailPresent> getPresenterClass() {
        return GoldDetailPresent.class;
    }

    @Override
    protected Class<GoldDetailView> getViewClass() {
        return GoldDetailView.class;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showGoldDetail(GoldDetailBean bean) {
        // With no data the screen keeps whatever it showed before, including old rows and the
        // empty label's state.
        if (bean.data == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_balance_gold)).setText(bean.data.getBalance_gold());
        ((TextView) findViewById(R.id.tv_today_gold)).setText(bean.data.getToday_gold());
        ((TextView) findViewById(R.id.tv_total_gold)).setText(bean.data.getTotal_gold());
        ((TextView) findViewById(R.id.tv_clear_desc)).setText(bean.data.getGold_clear_desc());
        // Cleared before the flows null check, so a result without flows still removes the old
        // rows.
        llFlows.removeAllViews();
        // Returning here leaves tv_empty untouched, so it keeps its previous visibility.
        if (bean.data.getFlows() == null) {
            return;
        }
        for (GoldDetailBean.GoldDetail.FlowsBean flow : bean.data.getFlows()) {
            // attachToRoot is false so the parent's layout params apply, and the row is added
            // explicitly below.
            View row = LayoutInflater.from(this).inflate(R.layout.item_gold_flow, llFlows, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(flow.getTitle());
            ((TextView) row.findViewById(R.id.tv_time)).setText(flow.getCreate_time());
            // opt 1 is gold coming in, anything else gold going out
            ((TextView) row.findViewById(R.id.tv_amount)).setText((flow.getOpt() == 1 ? "+" : "-") + flow.getAmount());
            // Amount example: opt 1 with amount 30 shows "+30"; opt 2 or any other value with 30
            // shows "-30".
            llFlows.addView(row);
        }
        // An empty list runs the loop zero times and shows the label; one or more flows hide it.
        findViewById(R.id.tv_empty).setVisibility(bean.data.getFlows().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGoldFlowsFailed() {
        // Only the label changes; rows from an earlier result stay in llFlows.
        findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
    }
}
