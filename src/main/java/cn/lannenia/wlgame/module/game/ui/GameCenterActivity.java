/*
 * Game center screen that shows today's gold totals and two tabs, all games and my games, paged in
 * a ViewPager. onCreate binds the views, reports a statistics event with the "from" extra, styles
 * the first tab as selected and asks the presenter for an ad configuration and for the gold
 * totals. Gold is requested again on every onResume. The pager and its two fragments are built
 * only in onGameAdultResult, once the configuration reply arrives, and only when that reply does
 * not contain "true"; otherwise the tabs and the pager are hidden. Tab clicks and swipes both
 * change the pager page, and the pager adapter's page listener restyles the tab labels and
 * indicators.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.bean.CommStringBean;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.gamelist.view.GameCenterView;
import cn.lannenia.wlgame.module.game.present.GameCenterPresent;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GameCenterActivity extends BaseMvpActivity<GameCenterPresent, GameCenterView> implements GameCenterView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_today_video_gold)
    TextView tvTodayVideoGold;

    @BindView(R.id.tv_game_gold)
    TextView tvGameGold;

    @BindView(R.id.tv_all_game)
    TextView tvAllGame;

    @BindView(R.id.img_all_game)
    ImageView imgAllGame;

    @BindView(R.id.tv_my_game)
    TextView tvMyGame;

    @BindView(R.id.tv_gold_hint)
    TextView tv_gold_hint;

    @BindView(R.id.img_my_game)
    ImageView imgMyGame;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;

    /**
     * Filled only in onGameAdultResult, before the pager adapter that reads it is created.
     */
    private ArrayList<Fragment> fragments;
    private AllGameFragment allGameFragment;
    private MyGameFragment myGameFragment;

    /**
     * Taken from the "from" intent extra, default 0, and used here only in the open statistics
     * report.
     */
    private int tabIndex = 0;

    /**
     * Starts the screen without a "from" extra, so tabIndex stays 0.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GameCenterActivity.class);
        context.startActivity(intent);
    }

    private void loadAdConfig() {
        presenter.gameAdlut(this);
    }

    /**
     * Requests gold totals for the current user's uid with "simplify" sent as the string "false";
     * the common parameters are merged into the same map.
     */
    private void loadGoldNumber() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserInfoHelper.getInstance(this).getUid());
        params.put("simplify", "false");
        CommonParamsHelper.addCommonParams(this, params);
        presenter.getGoldNumber(params);
    }

    private void initViews() {
        tabIndex = getIntent().getIntExtra("from", 0);

        JSONObject object = new JSONObject();
        // JSONObject.put throws only the checked JSONException; if it does, the report is skipped
        // and only the stack trace is printed.
        try {
            object.put("from", tabIndex + "");

            StatisticsReporter.reportEventWithArgs(this, -3007, 12, "", object.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }


        tvTitle.setText(getResources().getString(R.string.txt_gold_shuoming));

        // Same styling as for page 0 in onPageSelected and onGameAdultResult: selected tab bold in
        // the darker colour with its indicator visible, the other plain and lighter with its
        // indicator invisible.
        tvAllGame.getPaint().setFakeBoldText(true);
        tvAllGame.setTextColor(getResources().getColor(R.color.color_333333));
        tvMyGame.setTextColor(getResources().getColor(R.color.color_999999));
        tvMyGame.getPaint().setFakeBoldText(false);
        imgAllGame.setVisibility(View.VISIBLE);
        imgMyGame.setVisibility(View.INVISIBLE);

    }


    @Override
    protected Class<GameCenterPresent> getPresenterClass() {
        return GameCenterPresent.class;
    }

    @Override
    protected Class<GameCenterView> getViewClass() {
        return GameCenterView.class;
    }


    /**
     * setContentView must come before ButterKnife.bind, which looks the views up in the content.
     * Because onResume follows onCreate, the gold totals are requested twice on first launch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_center);

        ButterKnife.bind(this);
        initViews();
        loadAdConfig();
        loadGoldNumber();

    }


    @Override
    protected void onResume() {
        super.onResume();
        loadGoldNumber();
    }

    /**
     * The two tab buttons only move the pager; restyling happens in onPageSelected. Before the
     * pager has an adapter, setCurrentItem has no effect.
     */
    @OnClick({R.id.rl_back, R.id.rl_all_game, R.id.rl_my_game})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_all_game:
                viewPager.setCurrentItem(0);
                StatisticsReporter.reportClick(this, -3008, 11);
                break;

            case R.id.rl_my_game:
                viewPager.setCurrentItem(1);
                StatisticsReporter.reportClick(this, -3009, 11);
                break;

            default:
        }
    }

    /**
     * A null result leaves the previous text in place. The two totals get a fixed text suffix, and
     * the hint is concatenated onto "", so a null description is shown as "null".
     */
    @Override
    public void onGoldNumber(GoldNumberBean.GoldNumber goldNumber) {
        if (goldNumber != null) {
            tvTodayVideoGold.setText(goldNumber.getToday_video_gold() + "金币");
            tvGameGold.setText(goldNumber.getToday_game_gold() + "金币");
            tv_gold_hint.setText("" + goldNumber.getExchangeDesc());
        }
    }

    /**
     * If the reply data is not empty and contains "true", the tab row and pager are hidden and no
     * fragments are created. Any other reply, including empty data, builds the two-page pager.
     */
    @Override
    public void onGameAdultResult(CommStringBean bean) {
        if (!StringUtils.isEmpty(bean.data)) {
            if (bean.data.contains("true")) {
                ll_tab.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                return;
            }
        }

        fragments = new ArrayList<>();
        tvAllGame.getPaint().setFakeBoldText(true);
        tvAllGame.setTextColor(getResources().getColor(R.color.color_333333));
        tvMyGame.getPaint().setFakeBoldText(false);
        imgAllGame.setVisibility(View.VISIBLE);
        imgMyGame.setVisibility(View.INVISIBLE);

        // Insertion order sets the page indices: 0 is all games and 1 is my games, matching
        // onViewClicked and onPageSelected.
        allGameFragment = new AllGameFragment();
        myGameFragment = new MyGameFragment();
        fragments.add(allGameFragment);
        fragments.add(myGameFragment);

        // One object is both the pager's adapter and its page-change listener, so swipes and tab
        // clicks share the same restyling code.
        GameCenterPagerAdapter pagerAdapter = new GameCenterPagerAdapter(getSupportFragmentManager());

        viewPager.setVisibility(View.VISIBLE);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pagerAdapter);

        // Both tab views are reported once, when the pager is shown.
        StatisticsReporter.reportView(this, -3008, 11);

        StatisticsReporter.reportView(this, -3009, 11);

    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * Inner class, so it reads the activity's fragments list, tab views and myGameFragment
     * directly.
     */
    private class GameCenterPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {


        public GameCenterPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Only positions 0 and 1 are handled. Selecting page 1 also calls
         * myGameFragment.scrollRecycle(true) on that page's list.
         */
        @Override
        public void onPageSelected(int position) {

            switch (position) {
                case 0:
                    tvAllGame.getPaint().setFakeBoldText(true);
                    tvAllGame.setTextColor(getResources().getColor(R.color.color_333333));
                    tvMyGame.setTextColor(getResources().getColor(R.color.color_999999));
                    tvMyGame.getPaint().setFakeBoldText(false);
                    imgAllGame.setVisibility(View.VISIBLE);
                    imgMyGame.setVisibility(View.INVISIBLE);

                    break;
                case 1:

                    tvMyGame.getPaint().setFakeBoldText(true);
                    tvAllGame.getPaint().setFakeBoldText(false);
                    tvAllGame.setTextColor(getResources().getColor(R.color.color_999999));
                    tvMyGame.setTextColor(getResources().getColor(R.color.color_333333));
                    imgMyGame.setVisibility(View.VISIBLE);
                    imgAllGame.setVisibility(View.INVISIBLE);

                    if (myGameFragment != null) {
                        myGameFragment.scrollRecycle(true);
                    }
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }


    }


}
