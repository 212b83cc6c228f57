/*
 * Hosts two game list pages in a ViewPager with tabs: one GameListFragment of type TYPE_ALL and
 * one of TYPE_RECOMMEND. startWithType and startWithFrom put the "type" extra and, optionally, the
 * "from" extra. initTabs reads these extras to choose the opening tab and to tag the statistics
 * reports. onCreate must set the layout and bind views before initTabs uses them.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.adapter.SimpleFragmentAdapter;
import cn.lannenia.wlgame.component.base.ui.BaseActivity;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.other.widget.EnhanceTabLayout;
import cn.lannenia.wlgame.utils.StatusBarUtils;

import com.google.gson.JsonObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameListActivity extends BaseActivity {
    /**
     * Type values are passed to GameListFragment as its "type" argument; TYPE_ALL is also the
     * default when no extra is given.
     */
    public static final int TYPE_ALL = 9;
    public static final int TYPE_RECOMMEND = 16;
    /**
     * FROM_HOME is used whenever the "from" extra is missing, which is always the case with
     * startWithType.
     */
    public static final int FROM_HOME = 1;
    public static final int FROM_OTHER = 2;
    @IntDef({TYPE_ALL, TYPE_RECOMMEND})
    @Retention(RetentionPolicy.SOURCE)
    @interface TypeDef {
    }

    @IntDef({FROM_HOME, FROM_OTHER})
    @Retention(RetentionPolicy.SOURCE)
    @interface FromDef {
    }

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    EnhanceTabLayout mEnhanceTabLayout;

    @OnClick(R.id.backImg)
    public void onViewClicked() {
        finish();
    }

    int tabIndex = 1;

    private void initTabs() {
        StatisticsReporter.reportView(this, -1, 13);
        @TypeDef int type = getIntent().getIntExtra("type", TYPE_ALL);
        @FromDef int fromType = getIntent().getIntExtra("from", FROM_HOME);
        // These strings are both the tab labels and the page titles given to the adapter. The
        // fragments follow in the order TYPE_ALL, then TYPE_RECOMMEND.
        String[] gameArray = getResources().getStringArray(R.array.gameArray);
        for (String s : gameArray) {
            mEnhanceTabLayout.addTab(s);
        }
        // The same JSON, {"from": fromType}, goes with the opening click report and with every
        // later tab-select report.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("from", fromType);
        StatisticsReporter.reportClick(this, -3060, 13, "", jsonObject.toString());
        StatisticsReporter.reportView(this, -3061, 13);


        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GameListFragment.newInstance(TYPE_ALL));
        fragments.add(GameListFragment.newInstance(TYPE_RECOMMEND));
        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(gameArray));
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mEnhanceTabLayout.getTabLayout()));
        // Tab 0 reports -3060 and any other tab reports -3061, the same codes reported at start.
        mEnhanceTabLayout.setOnTabSelectListener((tab, view) -> StatisticsReporter.reportClick(this, tab.getPosition() == 0 ? -3060 : -3061, 13, "", jsonObject.toString(), ""));

        mEnhanceTabLayout.setupWithViewPager(mViewPager);
        // Only TYPE_ALL opens page 0. For example, startWithType(context, TYPE_RECOMMEND) gives
        // type 16, so page 1 opens, and "from" defaults to 1.
        mViewPager.setCurrentItem(type == TYPE_ALL ? 0 : 1);


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), true);
        // Binding needs the layout that was just set; initTabs then uses the bound pager and tab
        // layout.
        ButterKnife.bind(this);
        initTabs();
    }

    public static void startWithFrom(Context context, @TypeDef int type, @FromDef int from) {
        Intent intent = new Intent(context, GameListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public static void startWithType(Context context, @TypeDef int type) {
        Intent intent = new Intent(context, GameListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
