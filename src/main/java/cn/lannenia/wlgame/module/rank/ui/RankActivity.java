/*
 * Displays one leaderboard in a pull-to-refresh list and lets the user share it or move on from
 * it. initViews reads the intent extras, picks the header text, icon and background for the
 * ranking type, and reports view statistics. onResume and onRefresh both call loadRankData, which
 * sends one parameter map to the presenter for the detail and for the share info. The presenter
 * answers through onRankDetailLoaded, onShareInfoLoaded or onLoadFailed, which fill detailInfo and
 * shareInfo and end the refresh animation. saveShareImage will not continue until shareInfo has
 * arrived, and it asks for storage permission before handing off to RankShareAction.
 */
package cn.lannenia.wlgame.module.rank.ui;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.adapter.BaseAdapter;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.component.dialog.ShareDialog;
import cn.lannenia.wlgame.module.leaderboard.view.GoldRankView;
import cn.lannenia.wlgame.module.game.ui.GameX5HorizontalWebViewActivity;
import cn.lannenia.wlgame.module.rank.bean.RankDetailBean;
import cn.lannenia.wlgame.module.rank.bean.RankShareBean;
import cn.lannenia.wlgame.module.rank.present.RankPresent;
import cn.lannenia.wlgame.other.widget.GameRefreshHead;
import cn.lannenia.wlgame.utils.UserInfoHelper;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.common.event.ActivityTypeEvent;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the detail list of one ranking, chosen by the "type" intent extra and narrowed by an
 * optional "game_id" extra. Data reloads on every resume and on pull-to-refresh (onRefresh).
 */
public class RankActivity extends BaseMvpActivity<RankPresent, GoldRankView> implements GoldRankView,
        com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rank_number)
    TextView tv_rank_number;
    @BindView(R.id.tv_contiue)
    TextView tv_contiue;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_rank_type)
    TextView tv_rank_type;
    @BindView(R.id.tv_rank_hint)
    TextView tv_rank_hint;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.cl_bg_parent)
    ConstraintLayout cl_bg_parent;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.img_type)
    ImageView imageType;
    /**
     * Statistics payload built in initViews. It holds only the numeric type code, or nothing when
     * the ranking type matches no case.
     */
    JSONObject statParams;
    /**
     * Replaced in initViews by the "type" extra. It drives the header switch, the request's "type"
     * parameter and the continue-button branch.
     */
    private String rankType = "";
    /**
     * Optional. It is sent as "game_id" only when non-empty, in the same way RankItemBinder adds
     * that extra only when it has a game id.
     */
    private String gameId = "";
    /**
     * Latest detail response. It is null until the first load, which is why the GAME continue
     * branch checks it.
     */
    RankDetailBean detailInfo;
    /**
     * Latest share response. saveShareImage checks both it and its data before asking for
     * permission.
     */
    RankShareBean shareInfo;
    /**
     * Created in initViews and refilled with each detail response's list.
     */
    BaseAdapter adapter;

    @Override
    protected Class<RankPresent> getPresenterClass() {
        return RankPresent.class;
    }

    @Override
    protected Class<GoldRankView> getViewClass() {
        return GoldRankView.class;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drink_water_rank);
        // Binding must run after setContentView so the @BindView fields can be found, and before
        // initViews, which dereferences them.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is the only load at start-up, because onCreate does not fetch. Coming back to this
        // screen from another one, such as the game, also reloads the list.
        loadRankData();
    }

    private void showShareDialog() {
        ShareDialog dialog = new ShareDialog(this);
        // Passes the activity to RankShareListener so the chosen share option can reach it.
        dialog.setOnShareClickListener(new RankShareListener(this));
        dialog.show();
    }

    /**
     * Builds one map and passes the same instance to both presenter calls. The detail and share
     * requests therefore carry identical parameters, including the common ones added after type,
     * game_id and uid.
     */
    private void loadRankData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", rankType);
        if (!StringUtils.isEmpty(gameId)) {
            hashMap.put("game_id", gameId);
        }
        hashMap.put("uid", UserInfoHelper.getInstance(this).getUid());
        CommonParamsHelper.addCommonParams(this, hashMap);
        presenter.getRankDetail(hashMap);
        presenter.getShareInfo(hashMap);
    }

    private void initViews() {
        rl_back.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        smartRefresh.setRefreshHeader(new GameRefreshHead(this));
        smartRefresh.setOnRefreshListener(this);
        tv_contiue.setOnClickListener(this);
        // Extras are read here, after the listeners are set and before the switch below that
        // depends on rankType.
        rankType = getIntent().getStringExtra("type");
        gameId = getIntent().getStringExtra("game_id");
        statParams = new JSONObject();
        try {
            // Maps the ranking type to header text, icon, background and a statistics code:
            // COIN_GET gives 2, PLAY_GAME_TIME 3, DRINK 1 and GAME 4. An unmatched type keeps the
            // layout defaults and leaves statParams empty, so both events below are sent with
            // "{}".
            switch (rankType) {
                case "COIN_GET":
                    tvTitle.setText(getResources().getString(R.string.txt_gold_rank));
                    tv_rank_type.setText(getResources().getString(R.string.txt_gold_rank));
                    imageType.setImageResource(R.drawable.icon_caifu);
                    cl_bg_parent.setBackground(getResources().getDrawable(R.drawable.bg_gradient_gold_rank));
                    statParams.put("type", 2);
                    break;
                case "PLAY_GAME_TIME":
                    tvTitle.setText(getResources().getString(R.string.txt_time_rank));
                    tv_rank_type.setText(getResources().getString(R.string.txt_time_rank));
                    imageType.setImageResource(R.drawable.icon_time);
                    cl_bg_parent.setBackground(getResources().getDrawable(R.drawable.bg_gradient_time_rank));
                    statParams.put("type", 3);
                    break;
                case "DRINK":
                    tvTitle.setText(getResources().getString(R.string.txt_drink_water_rank));
                    tv_rank_type.setText(getResources().getString(R.string.txt_drink_water_rank));
                    imageType.setImageResource(R.drawable.icon_water_def);
                    cl_bg_parent.setBackground(getResources().getDrawable(R.drawable.bg_gradient_drink_water));
                    statParams.put("type", 1);
                    break;
                case "GAME":
                    tvTitle.setText(getResources().getString(R.string.txt_tanchilianmeng));
                    tv_rank_type.setText(getResources().getString(R.string.txt_tanchilianmeng));
                    imageType.setImageResource(R.drawable.icon_game);
                    cl_bg_parent.setBackground(getResources().getDrawable(R.drawable.bg_gradient_tanchilianmen_rank));
                    statParams.put("type", 4);
                    break;
            }
            // Both events carry the same statParams string. The JSONException catch covers the put
            // calls in the switch above.
            StatisticsReporter.onEvent(getContext(), -605, 1, "", statParams.toString());
            StatisticsReporter.onEvent(getContext(), -606, 1, "", statParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The list is set up last, and its data arrives later through onRankDetailLoaded.
        adapter = new RankAdapter2(this, this);
        recycleView.setAdapter(adapter);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }


    @Override
    public void onRankDetailLoaded(RankDetailBean bean) {
        detailInfo = bean;
        adapter.setData(bean.data.getLists());
        // The subtitle row is shown only when the server sends non-empty text and is hidden
        // otherwise, so a later refresh without a subtitle removes an earlier one.
        if (!StringUtils.isEmpty(bean.data.getSub_title())) {
            tv_rank_hint.setText("" + bean.data.getSub_title());
            tv_rank_hint.setVisibility(View.VISIBLE);
        } else {
            tv_rank_hint.setVisibility(View.GONE);
        }
        // The server's title replaces the text chosen in initViews in both title views. The bottom
        // bar takes its two button labels and rank message from the same response.
        tvTitle.setText(bean.data.getTitle());
        tv_rank_type.setText(bean.data.getTitle());
        tv_share.setText(bean.data.getButtom_left_btn_txt());
        tv_contiue.setText(bean.data.getButtom_right_btn_txt());
        tv_rank_number.setText(bean.data.getButtom_msg());
        // Ends the pull-to-refresh animation once the list is updated.
        smartRefresh.finishRefresh();
    }

    @Override
    public void onShareInfoLoaded(RankShareBean bean) {
        shareInfo = bean;
    }

    /**
     * Called with the chosen share channel. It requests storage write permission and passes the
     * result, together with shareType, to RankShareAction. Without loaded share data it only shows
     * a toast.
     */
    final void saveShareImage(int shareType) {
        if (shareInfo != null && shareInfo.data != null) {
            new RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new RankShareAction(this, shareType));
        } else {
            showToast("无效数据");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_contiue:
                JSONObject object = new JSONObject();
                try {
                    // For the three non-game types, the continue button posts an ActivityTypeEvent
                    // and closes this screen. GAME opens the game instead and keeps this screen
                    // open. The put after finish() still runs, because finish only schedules the
                    // activity's end, so the event below always carries the type code.
                    switch (rankType) {
                        case "COIN_GET":
                            EventBus.getDefault().post(new ActivityTypeEvent(0, "ACTIVITY_TYPE"));
                            object.put("type", 2);
                            this.finish();
                            break;
                        case "PLAY_GAME_TIME":
                            EventBus.getDefault().post(new ActivityTypeEvent(0, "ACTIVITY_TYPE"));
                            object.put("type", 3);
                            this.finish();
                            break;
                        case "DRINK":
                            EventBus.getDefault().post(new ActivityTypeEvent(0, "ACTIVITY_TYPE"));
                            object.put("type", 1);
                            this.finish();
                            break;
                        case "GAME":
                            // The game starts only once detail data has loaded, since its URL and
                            // id come from that response. Before that, a click only reports the
                            // event.
                            if (detailInfo != null) {
                                GameX5HorizontalWebViewActivity.start(this, detailInfo.data.getGame_url(), detailInfo.data.getGame_id());
                            }
                            object.put("type", 4);
                            break;
                    }
                    // Any exception in this block is swallowed, so a failed report never undoes
                    // the navigation done above.
                    StatisticsReporter.onEventWithExtra(getContext(), -606, 1, "", object.toString(), "");
                } catch (Exception e) {

                }
                break;
            case R.id.tv_share:
                showShareDialog();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
        // Every click is passed on to the base class after it is handled here.
        super.onClick(v);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Sends the same request as onResume. The refresh ends in onRankDetailLoaded or in
        // onLoadFailed.
        loadRankData();
    }

    @Override
    public void onLoadFailed() {
        // Passing false ends the refresh in its failed state, so the header stops instead of
        // waiting.
        smartRefresh.finishRefresh(false);
    }
}
