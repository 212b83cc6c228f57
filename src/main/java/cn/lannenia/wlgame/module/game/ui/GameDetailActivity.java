/*
 * Shows one game's details. onCreate reads the "gameId" extra and closes the page when it is
 * empty; otherwise it binds views, asks the presenter for the detail and reports a page view. The
 * presenter answers through showGameDetail, which fills in the cover, name, player count, score,
 * description and screenshot strip, and keeps the detail for the play button. The params field is
 * built in trackPageView and reused by the play-now click report, so that report depends on
 * onCreate having passed the gameId check.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.WLGameApp;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.adapter.BaseAdapter;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.module.gamelist.view.GameDetailView;
import cn.lannenia.wlgame.module.game.bean.GameDetailBean;
import cn.lannenia.wlgame.module.game.present.GameDetailPresent;
import cn.lannenia.wlgame.module.main.helper.GameLaunchHelper;
import cn.lannenia.wlgame.other.widget.RoundImageView;
import cn.lannenia.wlgame.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏详情
 */
public class GameDetailActivity extends BaseMvpActivity<GameDetailPresent, GameDetailView> implements GameDetailView {


    /**
     * Non-empty once onCreate passes its check; it is sent as "id" both in the presenter request
     * and in the statistics JSON.
     */
    private String gameId;
    /**
     * Null until showGameDetail runs; while it is null, the play-now click does nothing.
     */
    private GameDetailBean gameDetail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_game)
    RoundImageView imgGame;
    @BindView(R.id.tv_game_title)
    TextView tvGameTitle;
    @BindView(R.id.tv_play_num)
    TextView tvPlayNum;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    //图片列表的适配器
    private BaseAdapter adapter;
    /**
     * Holds {"id": gameId}. It is set in trackPageView and serialized again for the play-now click
     * report.
     */
    private JSONObject params;

    @Override
    protected Class<GameDetailPresent> getPresenterClass() {
        return GameDetailPresent.class;
    }

    @Override
    protected Class<GameDetailView> getViewClass() {
        return GameDetailView.class;
    }


    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void showGameDetail(GameDetailBean detail) {
        // Assigned before the null check, so a null answer leaves gameDetail null and the play
        // button returns early while the page closes.
        gameDetail = detail;
        if (detail == null) {
            showToast("无效数据");
            finish();
            return;
        }
        // The "" + prefix turns a null cover into the text "null" rather than passing null to
        // load. Placeholder and error share one drawable, and the bitmap is sized to 500 by 500.
        ImageLoader.with(WLGameApp.context).asBitmap().centerCrop().load("" + detail.data.getCover_img())
                .placeholder(R.drawable.home_img_queshun)
                .error(R.drawable.home_img_queshun)
                .override(500, 500)
                .into(imgGame);


        tvGameTitle.setText("" + detail.data.getName());

        // Replaces the "游戏详情" text that trackPageView puts into the title bar.
        tvTitle.setText("" + detail.data.getName());

        tvPlayNum.setText(detail.data.getPlay_num() + "人在玩");

        ratingBar.setRating(detail.data.getScore());

        ratingBar.setOnRatingBarChangeListener(new GameDetailRatingChangeListener(this, detail));
        tvScore.setText("" + detail.data.getScore());
        tvDec.setText("" + detail.data.getDesc());
        ArrayList imgs = new ArrayList<>(Arrays.asList(detail.data.getImgs()));
        // A screen_direction that contains "HORIZONTAL" picks HorizontalGameAdapter; an empty,
        // null or other value picks GameImageAdapter. Either way, the strip scrolls sideways.
        if (!StringUtils.isEmpty(detail.data.getScreen_direction()) && detail.data.getScreen_direction().contains("HORIZONTAL")) {
            adapter = new HorizontalGameAdapter(this, this);
        } else {
            adapter = new GameImageAdapter(this, this);
        }
        recycleView.setAdapter(adapter);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The data is set after the adapter and layout manager are attached.
        adapter.setData(imgs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so an invalid launch closes without inflating the layout
        // or binding views.
        gameId = getIntent().getStringExtra("gameId");
        if (StringUtils.isEmpty(gameId)) {
            showToast("无效数据");
            finish();
            return;
        }
        setContentView(R.layout.activity_game_detail);
        ButterKnife.bind(this);
        // The request goes out before the page view report; the detail's name later replaces the
        // title that trackPageView sets.
        loadGameDetail(gameId);
        trackPageView();
    }

    private void trackPageView() {
        tvTitle.setText("游戏详情");
        params = new JSONObject();
        try {
            params.put("id", gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reported with codes -1 and 31. The play-now click reuses 31 and this same params JSON.
        StatisticsReporter.reportView(this, -1, 31, "", params.toString());
    }

    private void loadGameDetail(String gameId) {
        // A local map, separate from the params JSON field; the common parameters are added to it
        // before the presenter request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", gameId);
        CommonParamsHelper.appendCommonParams(this, params);
        presenter.getGameDetail(params);
    }

    @OnClick({R.id.rl_back, R.id.tv_play_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_play_now:
                // Taps are ignored until a detail has arrived, and also while url, screen
                // direction or id is empty, so launchGame only receives non-empty values.
                if (gameDetail == null) {
                    return;
                }
                if (StringUtils.isEmpty(gameDetail.data.getUrl()) || StringUtils.isEmpty(gameDetail.data.getScreen_direction()) || StringUtils.isEmpty(gameDetail.data.getId())) {
                    return;
                }
                // Reported only when the game is about to launch, after every check above has
                // passed.
                StatisticsReporter.reportClick(this, -100, 31, "", params.toString(), "");
                GameLaunchHelper.launchGame(this, gameDetail.data.getUrl(), gameDetail.data.getId(), gameDetail.data.getScreen_direction());
                break;
            default:
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
