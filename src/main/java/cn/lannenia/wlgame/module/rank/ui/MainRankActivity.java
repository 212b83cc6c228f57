/*
 * Screen that shows the main rank list with an ad inserted into it. onCreate binds the views,
 * registers with EventBus, builds the adapter, the ad loader and the scroll listener, and then
 * requests the list. A non-empty list is handed to the adapter, and only then is the ad info
 * requested. The ad info goes to AdLoader, whose callbacks insert the ad at position 1 and report
 * a statistic. Any ActivityTypeEvent closes the screen.
 */
package cn.lannenia.wlgame.module.rank.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.common.ad.AdListener;
import cn.lannenia.wlgame.common.ad.AdLoader;
import cn.lannenia.wlgame.common.event.ActivityTypeEvent;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.adapter.BaseAdapter;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.leaderboard.view.MainPageRankView;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.RankListBean;
import cn.lannenia.wlgame.module.rank.present.MainPageRankPresent;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainRankActivity extends BaseMvpActivity<MainPageRankPresent, MainPageRankView> implements MainPageRankView, AdListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private BaseAdapter adapter;
    private AdLoader adLoader;
    private final int TYPE_HEADER = 1, TYPE_ITEM = 2;
    /**
     * Created once in initView and reused by both ad callbacks; each callback overwrites ad_source
     * before reporting.
     */
    JSONObject extraJson;

    @Override
    protected Class<MainPageRankPresent> getPresenterClass() {
        return MainPageRankPresent.class;
    }

    @Override
    protected Class<MainPageRankView> getViewClass() {
        return MainPageRankView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_rank);
        // Must run before initView, because that method uses the tvTitle and recycleView fields
        // this call fills in.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        // Runs after initView because showRankList writes into the adapter built there.
        loadRankList();
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.txt_main_rank));
        extraJson = new JSONObject();
        inflater = LayoutInflater.from(this);
        adLoader = new AdLoader(this);
        adLoader.setAdListener(this);
        adapter = new RankAdapter(this, this);
        recycleView.setAdapter(adapter);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleView.addOnScrollListener(new RankScrollListener(this));
    }

    public void loadRankList() {
        HashMap<String, Object> params = new HashMap<>();
        CommonParamsHelper.addCommonParams(this, params);
        presenter.getRankList(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the listener set in initView; the null check covers a destroy that happens before
        // initView has run.
        if (adLoader != null) adLoader.setAdListener(null);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Any ActivityTypeEvent finishes the screen on the main thread, whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectTab(ActivityTypeEvent event) {
        finish();
    }

    @Override
    public void showRankError() {

    }

    @Override
    public void showRankList(RankListBean bean) {
        // A null bean or an empty list leaves the adapter unchanged and skips the ad request, so
        // ads are requested only once there are rows to place them among.
        if (bean != null) {
            if (bean.data.size() > 0) {
                adapter.setData(bean.data);
                presenter.getAdInfo(this);
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showAdInfo(ActivityAdInfoBean bannerBean) {
        if (bannerBean == null) return;
        // An empty ad list never reaches the loader, so no ad callback follows.
        if (bannerBean.data.size() > 0)
            adLoader.loadAds(bannerBean.data);
    }

    @Override
    public void showAdError() {

    }

    LayoutInflater inflater;

    float lastX;
    float lastY;
    float downX;
    float downY;
    View.OnTouchListener touchListener = new RankTouchListener(this);

    @Override
    public void onAdDataLoaded(AdData adData, AdItemBean itemBean) {
        // Inserting at index 1 places the ad after the first row; rows A, B, C become A, ad, B, C.
        adapter.addData(1, adData);
        try {
            // This path reports ad_source "2" and the TT path reports "1"; apart from that, both
            // send the same report.
            extraJson.put("ad_source", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsReporter.report(this, -3036, 15, "", extraJson.toString());

    }


    @Override
    public void onAdDataFailed(AdData adData, AdItemBean itemBean) {

    }

    @Override
    public void onAdShow(AdItemBean itemBean) {
    }


    @Override
    public void onTTAdLoaded(TTAdBean adData, AdItemBean itemBean) {
        adapter.addData(1, adData);
        try {
            extraJson.put("ad_source", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsReporter.report(this, -3036, 15, "", extraJson.toString());
    }


    @Override
    public void onAdClose(AdItemBean itemBean) {
    }

    /**
     * Passes no extras; the screen loads everything it needs in onCreate.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MainRankActivity.class);
        context.startActivity(intent);
    }
}
