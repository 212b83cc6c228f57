/*
 * Hosts the main page: a pull-to-refresh header showing nickname, avatar, gold balance, sign-in
 * state and a rotating barrage text, above a ViewPager with a first list fragment and an optional
 * game list fragment. onCreateView binds the views, registers on EventBus and asks the presenter
 * whether the game tab should show. Only when onGameShow answers are the tabs built and
 * refreshData run. refreshData sends four presenter requests keyed by the stored uid, and the
 * presenter answers through the MainPageView callbacks that fill the header. Pull-to-refresh, a
 * RefreshSignEvent and a successful return from the withdraw screen all rerun refreshData.
 */
package cn.lannenia.wlgame.module.mainpage.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.WLGameApp;
import cn.lannenia.wlgame.common.dialog.BindPhoneDialog;
import cn.lannenia.wlgame.common.event.RefreshCompleteEvent;
import cn.lannenia.wlgame.common.event.RefreshSignEvent;
import cn.lannenia.wlgame.common.event.SelectMainTabEvent;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.ui.BaseMvpFragment;
import cn.lannenia.wlgame.component.statistics.StatisticsAgent;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.module.common.ui.CommWebViewActivity;
import cn.lannenia.wlgame.module.gold.ui.GoldDetailActivity;
import cn.lannenia.wlgame.module.main.view.MainPageView;
import cn.lannenia.wlgame.module.main.bean.AuthSignBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;
import cn.lannenia.wlgame.module.mainpage.present.MainPagePresent;
import cn.lannenia.wlgame.module.withdraw.ui.WithDrawActivity;
import cn.lannenia.wlgame.other.widget.AutoChangeTextView;
import cn.lannenia.wlgame.other.widget.GameRefreshHead;
import cn.lannenia.wlgame.other.widget.RoundImageView;
import cn.lannenia.wlgame.utils.AccountManager;
import cn.lannenia.wlgame.utils.StringUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainPageFragment extends BaseMvpFragment<MainPagePresent, MainPageView> implements MainPageView, OnRefreshListener {
    /**
     * Set in onCreateView and used in onDestroyView to null the bound views, so onDestroyView
     * relies on onCreateView having run.
     */
    Unbinder unbinder;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.img_line2)
    ImageView imgLine2;
    @BindView(R.id.tv_toast)
    AutoChangeTextView tvToast;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_game)
    TextView tvGame;
    @BindView(R.id.tv_daka)
    TextView tvDaka;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_gold_number)
    TextView tvGoldNumber;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.img_red_point)
    ImageView imgRedPoint;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.tv_tomorrow_gold)
    TextView tv_tomorrow_gold;
    private final int tabCount = 2;
    /**
     * Pages in pager order: index 0 is the daka list, and index 1 holds the game list only when
     * the game tab is shown.
     */
    private List<Fragment> fragments;
    /**
     * Held so onRefresh can reload the visible page. PagerAdapter.instantiateItem overwrites these
     * fields with the instances the fragment manager actually attaches, which after recreation can
     * differ from the ones created in initTabs.
     */
    private MainPageDakaFragment dakaFragment;
    private MainPageGameFragment gameFragment;

    /**
     * Builds the pager once the presenter reports whether the game tab is allowed. With showGame
     * false only one page exists and the game label is hidden, so a request for index 1 leaves the
     * pager on page 0, because setCurrentItem clamps to the adapter count.
     */
    private void initTabs(boolean showGame) {
        fragments = new ArrayList<>();
        dakaFragment = new MainPageDakaFragment();
        gameFragment = new MainPageGameFragment();
        fragments.add(dakaFragment);
        if (showGame) {
            fragments.add(gameFragment);
        } else {
            tvGame.setVisibility(View.GONE);
        }
        // The adapter is also the page listener, so the tab label styling follows swipes as well
        // as clicks.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(adapter);
        // Page 0 starts selected without an onPageSelected call, so its label gets the selected
        // size and bold here.
        tvDaka.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.common_len_36px));
        tvDaka.getPaint().setFakeBoldText(true);
        // The first header data load happens here, after the tabs exist, rather than directly in
        // onCreateView.
        refreshData();
    }

    /**
     * Skips the request when no uid is stored. The map receives the shared parameters from
     * CommonParamsHelper before the presenter sends it, and the answer arrives in onAuthSign.
     */
    private void requestAuthSign(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        CommonParamsHelper.addCommonParams(getActivity(), data);
        presenter.authSign(data);
    }

    /**
     * Asks for the gold balance with the simplify flag set, and the result arrives in
     * onGoldNumber.
     */
    private void requestGoldNumber(String uid) {
        if (StringUtils.isEmpty(uid)) {
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        data.put("simplify", "true");
        CommonParamsHelper.addCommonParams(getActivity(), data);
        presenter.getGoldNumber(data);
    }

    /**
     * Requests profile data. The answer, in onUserInfo, is also stored app-wide, where the
     * withdraw click reads the phone number.
     */
    private void requestUserInfo(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        HashMap<String, Object> map_request = new HashMap<>();
        map_request.put("uid", uid);
        CommonParamsHelper.addCommonParams(getActivity(), map_request);
        presenter.getUserInfo(map_request);
    }

    /**
     * Sends a count of 100 with the common parameters. Unlike the other header requests, it is
     * sent even when no uid is stored.
     */
    private void requestBarrage() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("count", "100");
        CommonParamsHelper.addCommonParams(getActivity(), data);
        presenter.barrageIndex(data);
    }


    /**
     * Returns the host activity, so callers get null once the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected Class<MainPagePresent> getPresenterClass() {
        return MainPagePresent.class;
    }

    /**
     * Returns early when the fragment is not attached, because the account lookup and the
     * parameter helper both take getActivity, which would then be null.
     */
    public void refreshData() {
        if (!isAdded()) {
            return;
        }
        String uid = AccountManager.getInstance(getActivity()).getUid();
        requestGoldNumber(uid);
        requestBarrage();
        requestAuthSign(uid);
        requestUserInfo(uid);
    }

    /**
     * Called from onCreateView. It reports the page view, wires pull-to-refresh to this fragment
     * and starts the game-show request whose answer builds the tabs.
     */
    private void initRefresh() {
        StatisticsAgent.reportView(getActivity(), -1, 1);
        smart_refresh.setOnRefreshListener(this);
        smart_refresh.setRefreshHeader(new GameRefreshHead(getActivity()));
        requestGameShow();
    }


    private void requestGameShow() {
        HashMap<String, Object> gameShowMap = new HashMap<>();
        CommonParamsHelper.addCommonParams(getActivity(), gameShowMap);
        presenter.gameShow(gameShowMap);
    }

    /**
     * Each answer rebuilds the fragment list and adapter. requestGameShow is sent only from
     * initRefresh, so this happens once per view creation.
     */
    @Override
    public void onGameShow(boolean showGame) {
        initTabs(showGame);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the one used below for WithDrawActivity, so on RESULT_OK the balance
        // and the rest of the header are reloaded.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            refreshData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup localRoot = (ViewGroup) inflater.inflate(R.layout.fragment_main_page, container, false);
        unbinder = ButterKnife.bind(this, localRoot);
        // Registered together with the view so that the subscribers, which touch views, are only
        // delivered to while the views exist. It is unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        initRefresh();
        return localRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every @BindView field is null, so code that can still run later must not
        // assume them. This is why the subscribers below check smart_refresh and viewPager for
        // null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MainPageGameFragment posts this event when a non-empty first page arrives, so the header
     * spinner stops once the game list has refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCompelet(RefreshCompleteEvent event) {
        if (smart_refresh != null) {
            smart_refresh.finishRefresh(true);
        }
    }

    /**
     * Any RefreshSignEvent reloads all four header requests, not only the sign-in state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshSignEvent(RefreshSignEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectMainTab(SelectMainTabEvent event) {
        int selectTab = event.tabIndex;
        // Only indices 0 and 1 are pager pages, so larger indices are ignored here.
        if (selectTab > 1) {
            return;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(selectTab);
        }
    }

    /**
     * One handler serves five views and dispatches by view id. The branches that open screens stop
     * when the fragment is detached, because they need the activity.
     */
    @OnClick({R.id.img_with_draw, R.id.tv_daka, R.id.tv_game, R.id.ll_gold, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign:
                if (!isAdded() || getActivity() == null) {
                    break;
                }
                StatisticsAgent.reportClick(getActivity(), -101, 1);
                // Opens the sign-in page in the in-app web view, with the sign label as its title.
                CommWebViewActivity.start(getActivity(), "https://h5.game.example/h5/sign.html", getActivity().getResources().getString(R.string.main_page_txt_sign));
                break;
            case R.id.tv_game:
                if (viewPager != null) {
                    viewPager.setCurrentItem(1);
                }
                break;
            case R.id.tv_daka:
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.ll_gold:
                if (!isAdded() || getActivity() == null) {
                    break;
                }
                startActivity(new Intent(getActivity(), GoldDetailActivity.class));
                break;
            case R.id.img_with_draw:
                if (!isAdded() || getActivity() == null) {
                    break;
                }
                // A phone number of 0 means none is bound. In that case the bind dialog is shown
                // first, and withdrawal only opens from its success callback.
                long phoneNumber = WLGameApp.getUserInfo().getPhone_no();
                if (phoneNumber == 0) {
                    // No phone bound yet: ask for it before withdrawing
                    BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(getActivity());
                    bindPhoneDialog.show();
                    bindPhoneDialog.setOnBindListener(new BindPhoneDialog.OnBindListener() {
                        @Override
                        public void onBindSuccess() {
                            // Uses the same request code 2 as the direct path, so a successful
                            // withdraw refreshes the header in onActivityResult.
                            startActivityForResult(new Intent(getActivity(), WithDrawActivity.class), 2);
                        }
                    });
                } else {
                    startActivityForResult(new Intent(getActivity(), WithDrawActivity.class), 2);
                }
                break;
        }
    }

    /**
     * Pull-to-refresh reloads the header and also the visible page. Page 0 reloads its list. Page
     * 1 resets its cursor to 1 before asking again, so its next result replaces the list instead
     * of appending to it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        refreshData();
        if (viewPager.getCurrentItem() == 0) {
            if (dakaFragment != null) {
                dakaFragment.loadDakaList();
            }
        } else if (viewPager.getCurrentItem() == 1) {
            if (gameFragment != null) {
                gameFragment.page = 1;
                gameFragment.requestGameList();
            }
        }
    }

    @Override
    protected Class<MainPageView> getViewClass() {
        return MainPageView.class;
    }

    /**
     * Stores the profile app-wide and shows the nickname and avatar. The default avatar image is
     * shown while loading and on error, and an empty avatar URL leaves the current image in place.
     */
    @Override
    public void onUserInfo(UserInfoBean.UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        WLGameApp.setUserInfo(userInfo);
        if (userInfo != null) {
            tvNickName.setText(userInfo.getNick_name() + "");
            if (!StringUtils.isEmpty(userInfo.getAvatar())) {
                ImageLoader.with(this)
                        .asBitmap()
                        .load(userInfo.getAvatar())
                        .placeholder(R.drawable.img_touxiang_def)
                        .error(R.drawable.img_touxiang_def)
                        .into(imgHead);
            }
        }
    }

    /**
     * Handles three states. Not signed in shows the red dot and the sign label and reports a view.
     * Signed in without the ad bonus shows the red dot with the extra-gold label. Signed in with
     * the bonus hides the dot and shows the tomorrow-reward box instead.
     */
    @Override
    public void onAuthSign(AuthSignBean.AuthSign authSign) {
        if (authSign.isHas_signin()) {
            // 当前已签到
            if (authSign.isHas_signin_ad()) {
                imgRedPoint.setVisibility(View.GONE);
                flParent.setVisibility(View.VISIBLE);
                // For example, a tomorrow reward of 50 yields the fixed prefix followed by 50.
                String gold = "金币+" + authSign.getTomorrow_reward();
                tv_tomorrow_gold.setText(gold);
            } else {
                imgRedPoint.setVisibility(View.VISIBLE);
                tvSign.setText(R.string.txt_extra_gold);
                flParent.setVisibility(View.GONE);
            }
        } else {
            imgRedPoint.setVisibility(View.VISIBLE);
            flParent.setVisibility(View.GONE);
            tvSign.setText(R.string.main_page_txt_sign);
            StatisticsAgent.reportView(getActivity(), -101, 1);
        }
    }

    /**
     * A null result leaves the previously shown balance unchanged.
     */
    @Override
    public void onGoldNumber(GoldNumberBean.GoldNumber goldNumber) {
        if (goldNumber != null) {
            tvGoldNumber.setText(goldNumber.getBalance_gold() + "");
        }
    }

    /**
     * Stops the pull-to-refresh animation and marks it successful. smart_refresh is null after
     * onDestroyView, hence the check.
     */
    @Override
    public void onRequestFinished() {
        if (smart_refresh != null) {
            smart_refresh.finishRefresh(true);
        }
    }

    /**
     * Hands the whole list to the rotating text view.
     */
    @Override
    public void onBarrageList(final ArrayList<String> list) {
        if (list.size() >= 0) {
            tvToast.setDatas(list);
        }
    }

    /**
     * Pager adapter over the fixed fragment list. It also tracks the attached fragment instances
     * and restyles the two tab labels on page changes.
     */
    public class PagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
        private List<Fragment> fragments;

        public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * FragmentPagerAdapter can return a fragment already held by the fragment manager instead
         * of calling getItem. For that reason the outer dakaFragment and gameFragment fields are
         * re-pointed to the instance actually attached.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof MainPageDakaFragment) {
                dakaFragment = (MainPageDakaFragment) fragment;
            } else if (fragment instanceof MainPageGameFragment) {
                gameFragment = (MainPageGameFragment) fragment;
            }
            return fragment;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Reports the selection with the position appended to the event label; for example,
            // position 1 gives "-1.1.1".
            StatisticsAgent.reportEvent(getActivity(), -102, 1, "-1.1." + position, "");
            // The selected tab gets the 36px dimension and fake bold, and the other gets 32px and
            // normal weight. Only the selected tab's underline image is visible.
            if (position == 0) {
                tvDaka.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.common_len_36px));
                tvDaka.getPaint().setFakeBoldText(true);
                imgLine.setVisibility(View.VISIBLE);
                tvGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.common_len_32px));
                tvGame.getPaint().setFakeBoldText(false);
                imgLine2.setVisibility(View.GONE);
            } else {
                tvDaka.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.common_len_32px));
                imgLine.setVisibility(View.GONE);
                tvGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.common_len_36px));
                imgLine2.setVisibility(View.VISIBLE);
                tvDaka.getPaint().setFakeBoldText(false);
                tvGame.getPaint().setFakeBoldText(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
