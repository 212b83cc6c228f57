/*
 * Home recommendation screen: a refreshable grid of sections fed by the presenter, a drink-water
 * bar whose collapsed and expanded variants cross-fade as the app bar scrolls, and the ad and
 * reward flow around drinking. Pull-to-refresh, EventBus refresh events and most dialog closes
 * call getHomepageData, and its result comes back through showHomepageData. A drink tap goes to
 * the presenter and returns in showDrinkWater, which opens drinkRewardDialog and loads ads. The
 * AdLoader and presenter callbacks then report each ad impression and route the ad into whichever
 * reward dialog is showing. drinkData and isPreDrink carry state from one step to the next.
 */
package cn.lannenia.wlgame.module.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.common.ad.AdEventListener;
import cn.lannenia.wlgame.common.ad.AdListener;
import cn.lannenia.wlgame.common.ad.AdLoader;
import cn.lannenia.wlgame.sdk.ad.data.AdDataWrapper;
import cn.lannenia.wlgame.core.event.RefreshEvent;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.adapter.decoration.GridSectionAverageGapItemDecoration;
import cn.lannenia.wlgame.component.base.ui.BaseMvpFragment;
import cn.lannenia.wlgame.component.dialog.KuaiMaRewardFragment;
import cn.lannenia.wlgame.component.dialog.RewardDialog;
import cn.lannenia.wlgame.component.dialog.RewardNormalDialog;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.game.ui.GameListActivity;
import cn.lannenia.wlgame.module.gold.ui.DrinkWaterActivity;
import cn.lannenia.wlgame.module.main.adapter.HomepageAdapter;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.module.main.bean.HomeDrinkData;
import cn.lannenia.wlgame.module.main.bean.HomepageMultiBean;
import cn.lannenia.wlgame.module.main.helper.PlayScrollListener;
import cn.lannenia.wlgame.module.main.present.MainRecommendPresenter;
import cn.lannenia.wlgame.module.home.view.GameRecommendContract;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;
import cn.lannenia.wlgame.other.widget.GameRefreshHead;
import cn.lannenia.wlgame.utils.Dispatcher;
import cn.lannenia.wlgame.utils.ListAdapterUtils;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.utils.ToastUtil2;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFragment extends BaseMvpFragment<MainRecommendPresenter, GameRecommendContract>
        implements GameRecommendContract, OnRefreshListener, AdListener, AdEventListener {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.activityRv)
    RecyclerView activityGameRv;
    @BindView(R.id.drinkWaterBar)
    ConstraintLayout drinkWaterBar;
    @BindView(R.id.drinkActionBtn)
    TextView drinkActionBtn;
    @BindView(R.id.drinkWaterExpandBar)
    ConstraintLayout drinkWaterExpandBar;
    @BindView(R.id.drinkWaterBtn)
    TextView drinkWaterBtn;
    @BindView(R.id.expandPlayImg)
    ImageView expandPlayImg;
    @BindView(R.id.playImg)
    ImageView playImg;
    @BindView(R.id.waterParentLayout)
    LinearLayout waterParentLayout;

    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;

    /**
     * Built in onActivityCreated; while it is showing, the ad callbacks deliver their ads into it.
     */
    private RewardDialog drinkRewardDialog;
    /**
     * Set from the last showDrinkWater response and read by showRewardDialog to choose the dialog
     * type.
     */
    private boolean isPreDrink;
    /**
     * Latest drink state from showHomepageData; it stays null until the first load, and drink taps
     * do nothing before then.
     */
    private HomeDrinkData drinkData;
    /**
     * Replaced on each showRewardDialog call; ads arriving while it is showing and the drink
     * dialog is not go into it.
     */
    private RewardNormalDialog rewardResultDialog;
    AdLoader adLoader;
    private HomepageAdapter homepageAdapter;
    private View rootView;
    private PlayScrollListener playScrollListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and reused across calls. Binding and view setup run only on
        // the first inflation; event-bus registration and the ad listener are restored on later ones.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_hompage_recommend, container, false);
            ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
            initViews();
        } else {
            // A View can have only one parent, so the cached root is detached from its previous
            // container before being returned again.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            // onDestroyView unregisters from the bus and clears the ad listener, so both are
            // restored whenever the cached view is reused.
            EventBus.getDefault().register(this);
            if (adLoader != null) {
                adLoader.setAdListener(this);
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity exists because the dialog is constructed from getActivity().
        initDialog();
    }

    private void initDialog() {
        drinkRewardDialog = new RewardDialog(getActivity());
        drinkRewardDialog.setAdListener(new RewardDialog.AdListener() {
            @Override
            public void adShow(AdItemBean adItemBean) {
                if (adItemBean != null) {
                    reportAdShow(adItemBean);
                }
            }

            @Override
            public void adCallback(AdItemBean adItemBean) {
                reportAdCallback(adItemBean);
            }

            @Override
            public void onClose() {
                // On close, a drink gated by an ad requests that ad's info again for the current
                // drink; the homepage is reloaded in every case.
                if (drinkData != null && drinkData.getDrinkStatus().equals("AD_DRINK")) {
                    mPresenter.getDrinkAdInfo(drinkData.getCurrent_drink());
                }
                mPresenter.getHomepageData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the registration in onCreateView. The AdLoader outlives the view, so its
        // listener is dropped to keep callbacks from reaching a fragment with no views.
        EventBus.getDefault().unregister(this);
        if (adLoader != null) {
            adLoader.setAdListener(null);
        }
        mPresenter.clear();
    }

    private void initViews() {
        // The loader is created once with the first inflation and reused on every later one.
        adLoader = new AdLoader(getActivity());
        adLoader.setAdListener(this);
        adLoader.setAdEventListener(this);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setRefreshHeader(new GameRefreshHead(getActivity()));

        // Twelve spans let sections mix item widths. Headers and positions with no item take all
        // 12 spans, and other items take their own span size, so a span of 4 gives three per row
        // and a span of 6 gives two.
        final GridLayoutManager mGLM = new GridLayoutManager(getContext(), 12);
        GridSectionAverageGapItemDecoration gridItemDecoration = new GridSectionAverageGapItemDecoration(10F, 10F,
                0F, 10F);
        activityGameRv.setLayoutManager(mGLM);
        activityGameRv.addItemDecoration(gridItemDecoration);
        homepageAdapter = new HomepageAdapter(R.layout.include_layout_header);
        homepageAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                HomepageMultiBean multiBean = homepageAdapter.getItem(position);
                return multiBean == null ? 12 :
                        !multiBean.isHeader ? multiBean.getSpanSize() : 12;
            }
        });
        playScrollListener = new PlayScrollListener();
        activityGameRv.addOnScrollListener(playScrollListener);
        activityGameRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        activityGameRv.setAdapter(homepageAdapter);
        // Only the "more" button is handled: the section's header name is reported as JSON, then
        // the section's more link is dispatched.
        homepageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomepageMultiBean tmpItem = homepageAdapter.getItem(position);
                if (tmpItem == null) return;

                if (view.getId() == R.id.moreBtn) {
                    JsonObject object = new JsonObject();
                    object.addProperty("name", tmpItem.header);
                    StatisticsReporter.reportClick(getContext(), -3054, 13, "", object.toString(), "");
                    Dispatcher.getInstance().dispatchUrl(getContext(), tmpItem.getMoreLink());
                }
            }
        });
        // Starts the first load: the refresh header animates in after 100 ms and onRefresh calls
        // getHomepageData.
        smartRefreshLayout.autoRefresh(100);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Both alphas scale from the midpoint of the scroll range. With a range of 400
                // (half is 200), an offset of 50 gives alphaUp = (200 - 50) / 200 = 0.75 and shows
                // the expanded bar, while an offset of 300 gives alphaDown = (300 - 200) / 200 =
                // 0.5 and shows the collapsed bar. When the offset equals the integer half,
                // neither branch runs and both bars keep their last state.
                int offsetY = Math.abs(verticalOffset);
                float alphaUp = ((mAppBarLayout.getTotalScrollRange() * 1f / 2) - offsetY * 1f) / (mAppBarLayout.getTotalScrollRange() * 1f / 2);
                float alphaDown = offsetY * 1f - (mAppBarLayout.getTotalScrollRange() * 1f / 2);
                alphaDown = alphaDown * 1f / (mAppBarLayout.getTotalScrollRange() * 1f / 2);
                //根据滑动的距离，逐渐改变控件的透明度
                if (offsetY < mAppBarLayout.getTotalScrollRange() / 2) {
                    drinkWaterExpandBar.setAlpha(alphaUp);
                    drinkWaterBar.setVisibility(View.INVISIBLE);
                    drinkWaterExpandBar.setVisibility(View.VISIBLE);
                } else if (offsetY > mAppBarLayout.getTotalScrollRange() / 2) {
                    drinkWaterBar.setAlpha(alphaDown);
                    drinkWaterBar.setVisibility(View.VISIBLE);
                    drinkWaterExpandBar.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Reported once per view creation, since initViews only runs on the first inflation.
        StatisticsReporter.reportShow(getActivity(), -3053, 13);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4 with RESULT_OK is handled; the returned AdItemBean extra is handed
        // to the loader to settle the reward.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                AdItemBean dataBean = (AdItemBean) data.getExtras().get("AdItemBean");
                if (dataBean != null && adLoader != null) {
                    adLoader.handleRewardResult(dataBean);
                }
            }
        }
    }

    @OnClick(R.id.dragActionButton)
    public void onGameActionClick() {
        StatisticsReporter.reportClick(getActivity(), -3053, 13);
        GameListActivity.startWithType(getContext(), GameListActivity.TYPE_RECOMMEND);
    }

    @Override
    public void onDestroy() {
        // Detaching the adapter lets the grid drop its item views and its observer on the adapter
        // before the fragment goes away.
        activityGameRv.setAdapter(null);
        super.onDestroy();
    }

    @Override
    protected Class<MainRecommendPresenter> getPresenterClass() {
        return MainRecommendPresenter.class;
    }

    @Override
    protected Class<GameRecommendContract> getViewClass() {
        return GameRecommendContract.class;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Every pull reloads the data; showHomepageData or finishRefresh ends the header
        // animation.
        mPresenter.getHomepageData();
    }

    public void scrollListToTop(boolean isSmooth) {
        if (activityGameRv != null) {
            if (isSmooth) {
                // The smooth variant waits 200 ms before scrolling.
                activityGameRv.postDelayed(() -> ToastUtil2.scrollToTop(activityGameRv), 200);
            } else {
                ToastUtil2.scrollToTop(activityGameRv);
            }
        }
    }

    @Override
    public void finishRefresh() {
        smartRefreshLayout.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshEvent event) {
        mPresenter.getHomepageData();
    }

    @Override
    public void showKuaiMaReward(AdData adData, AdItemBean mData) {
        // Ad callbacks can arrive after the fragment is detached, so isAdded guards every use of
        // views and the child fragment manager. The impression is reported before display; with
        // the drink dialog open the ad is shown inside it, otherwise in a standalone reward
        // fragment.
        if (!isAdded()) {
            return;
        }
        reportAdShow(mData);
        if (drinkRewardDialog != null && drinkRewardDialog.isShowing()) {
            drinkRewardDialog.showGdtAd(adData, mData);
        } else {
            AdDataWrapper adDataWrapper = new AdDataWrapper(adData);
            KuaiMaRewardFragment fragment = new KuaiMaRewardFragment();
            fragment.setAdData(adDataWrapper);
            fragment.setListener(new KuaiMaRewardFragment.Listener() {
                @Override
                public void onDismiss() {
                    // Dismissal reloads the homepage unless the ad's space is "2", the space
                    // showRewardDialog asks the presenter for.
                    if (!"2".equals(mData.getSpace())) {
                        mPresenter.getHomepageData();
                    }
                }

                @Override
                public void onAdCallback() {
                    reportAdCallback(mData);
                }

                @Override
                public void onVoiceChange(boolean isCanplay) {
                }
            });
            fragment.show(getChildFragmentManager(), "");
        }
    }

    @Override
    public void onTTVideooaded(TTAdBean ttVideoBean, AdItemBean data) {
        // Video ads are only shown inside the drink dialog; when it is closed the impression is
        // still reported but nothing is displayed.
        if (!isAdded()) {
            return;
        }
        reportAdShow(data);
        if (drinkRewardDialog != null && drinkRewardDialog.isShowing()) {
            drinkRewardDialog.showTouTiaoVideo(ttVideoBean, data);
        }
    }

    @Override
    public void showAd(final AdItemBean data) {
        if (!isAdded()) {
            return;
        }
        reportAdShow(data);
        if (drinkRewardDialog != null && drinkRewardDialog.isShowing()) {
            drinkRewardDialog.reportAdSource(data);
        } else {
            // Outside the drink dialog, the loader displays the ad itself from the activity.
            adLoader.showAd(getActivity(), data);
        }
    }

    private void reportAdShow(AdItemBean data) {
        // Requires non-null data. Ads without a master enum are not reported, and game_id is
        // always sent empty from this screen.
        if (!TextUtils.isEmpty(data.getMaster_enum())) {
            HashMap params = new HashMap<>();
            params.put("ad_id", data.getAd_id());
            params.put("game_id", "");
            params.put("master_enum", data.getMaster_enum());
            params.put("space", data.getSpace());
            params.put("uid", UserInfoHelper.getInstance(getActivity()).getUid());
            params.put("position", data.getPosition() + "");
            CommonParamsHelper.addCommonParams(getActivity(), params);
            mPresenter.adGetReport(params);
        }
    }

    @Override
    public void onLiyueVideoLoaded(AdDataWrapper adData, AdItemBean mData) {
        if (!isAdded()) {
            return;
        }
        reportAdShow(mData);
        if (drinkRewardDialog != null && drinkRewardDialog.isShowing()) {
            drinkRewardDialog.showVideo(adData, mData);
        }
    }

    @Override
    public void showTTAd(TTAdBean adData, AdItemBean mData) {
        if (!isAdded()) {
            return;
        }
        reportAdShow(mData);
        // The drink dialog takes priority, then the reward result dialog; when neither is showing,
        // the ad is only reported.
        if (drinkRewardDialog != null && drinkRewardDialog.isShowing()) {
            drinkRewardDialog.showTouTiaoAd(adData, mData);
        } else if (rewardResultDialog != null && rewardResultDialog.isShowing()) {
            rewardResultDialog.bindTtAd(adData, mData);
        }
    }

    @Override
    public void showAdDialog(AdData adData, AdItemBean mData) {
        if (!isAdded()) {
            return;
        }
        // A null ad is dropped before reporting, unlike in the other callbacks.
        if (adData == null) {
            return;
        }
        reportAdShow(mData);
        if (drinkRewardDialog != null && drinkRewardDialog.isShowing()) {
            drinkRewardDialog.showGdtFeedAd(adData, mData);
        } else if (rewardResultDialog != null && rewardResultDialog.isShowing()) {
            rewardResultDialog.bindLiyueAd(adData, mData);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every video player whenever the screen pauses.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void showHomepageData(List<HomepageMultiBean> multiBeans, HomeDrinkData homeDrinkData) {
        // A null list drops the whole response, drink data included. An empty list keeps the
        // current rows but still applies the drink data.
        if (multiBeans == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        smartRefreshLayout.finishRefresh();
        if (!multiBeans.isEmpty()) {
            homepageAdapter.replaceData(multiBeans);
            // Autoplay runs 500 ms later, once the replaced rows have had time to lay out; visible
            // items are refreshed immediately.
            activityGameRv.postDelayed(() -> playScrollListener.autoPlay(activityGameRv, PlayScrollListener.VideoTagEnum.TAG_AUTO_PLAY_VIDEO), 500);
            ListAdapterUtils.updateVisibleItems(activityGameRv, true);
        }
        if (homeDrinkData != null) {
            drinkData = homeDrinkData;
            // The drink state is reported on every load, with the button type from
            // buildDrinkParams.
            StatisticsReporter.reportClick(getActivity(), -3051, 13, "", buildDrinkParams(drinkData));
            boolean show = drinkData.getDrinkStatus().equals("AD_DRINK");
            // The play icons show only when the drink is gated by an ad.
            playImg.setVisibility(show ? View.VISIBLE : View.GONE);
            expandPlayImg.setVisibility(show ? View.VISIBLE : View.GONE);
            drinkActionBtn.setText(homeDrinkData.getBtn_text());
            drinkWaterBtn.setText(homeDrinkData.getBtn_text());
            // The icons are rebuilt from scratch so repeated loads do not stack them. A drink_num
            // of 3 gives three icons, each with a right margin from common_len_10px, and 0 gives
            // none.
            waterParentLayout.removeAllViews();
            final LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            for (int i = 0; i < homeDrinkData.getDrink_num(); i++) {
                View drinkItemView = layoutInflater.inflate(R.layout.item_water_list,
                        waterParentLayout, false);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) drinkItemView.getLayoutParams();
                layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.common_len_10px);
                drinkItemView.setLayoutParams(layoutParams);
                waterParentLayout.addView(drinkItemView);
            }
        }
    }

    @Override
    public void showDrinkWater(DrinkWaterBean.DrinkWater drinkWater) {
        if (!isAdded()) {
            return;
        }
        // Ignored when the drink dialog is already showing and no drink data has arrived yet.
        if (drinkRewardDialog.isShowing() && drinkData == null) {
            return;
        }
        // The homepage reloads to pick up the new drink state while the dialog shows this result.
        mPresenter.getHomepageData();
        drinkRewardDialog.bindDrinkWater(drinkWater);
        drinkRewardDialog.show();
        // Stored for showRewardDialog. A pre-drink response carries its own ad list, which is
        // loaded directly (and nothing is loaded when it is empty); any other response fetches ad
        // info for the current drink.
        isPreDrink = drinkWater.isIs_pre_drink();
        if (drinkWater.isIs_pre_drink()) {
            if (drinkWater.getPre_multi_ad_info_list().isEmpty()) {
                return;
            }
            adLoader.loadAds(drinkWater.getPre_multi_ad_info_list());
        } else {
            mPresenter.getDrinkAdInfo(drinkData.getCurrent_drink());
        }
        StatisticsReporter.reportClick(getActivity(), -3051, 13, "",
                buildDrinkParams(drinkData), "");
    }

    private String buildDrinkParams(HomeDrinkData data) {
        // NOT_START maps to 2, WAIT_DRINK to 1 and PRE_DRINK to 4, while any other status, such as
        // AD_DRINK, maps to 3. The caller must pass non-null data.
        int drinkType = data.getDrinkStatus().equals("NOT_START") ? 2
                : (data.getDrinkStatus().equals("WAIT_DRINK") ? 1 :
                (data.getDrinkStatus().equals("PRE_DRINK") ? 4 : 3));
        JsonObject object = new JsonObject();
        object.addProperty("current_drink", data.getCurrent_drink());
        object.addProperty("button_type", drinkType);
        return object.toString();
    }

    @Override
    public void showRewardDialog(RewardBean data, AdItemBean mData) {
        if (!isAdded()) {
            return;
        }
        // Type 2 follows a pre-drink, and type 1 follows any other drink.
        int type = isPreDrink ? 2 : 1;
        rewardResultDialog = new RewardNormalDialog(getActivity(), data, type);
        rewardResultDialog.setImageUrl(data.data.getDialog_border_url());
        rewardResultDialog.show();
        mPresenter.getHomepageData();
        // Requests ads for space 2, which reach this dialog through showTTAd or showAdDialog while
        // it is showing.
        mPresenter.getAdInfo(getActivity(), 2);
    }

    @Override
    public void showActivityAds(ActivityAdInfoBean activityAdInfoBean) {
        // A null bean or an empty list loads nothing.
        if (activityAdInfoBean != null && activityAdInfoBean.data.size() > 0) {
            adLoader.loadAds(activityAdInfoBean.data);
        }
    }

    @Override
    public void addHomepageItem(HomepageMultiBean bean, int position) {
        // Inserts the item without replacing any; the position must lie between 0 and the current
        // item count.
        homepageAdapter.addData(position, bean);
    }

    @Override
    public void reportAdCallback(AdItemBean data) {
        if (!isAdded()) {
            return;
        }
        // The outer isAdded check already ensures the inner one holds. The timestamp is sent
        // empty, the common params are added, and the ad item goes to the presenter with the map.
        HashMap map = new HashMap<>();
        if (data != null && isAdded()) {
            map.put("uid", UserInfoHelper.getInstance(getActivity()).getUid());
            map.put("ad_master", "" + data.getMaster_enum());
            map.put("ad_space", "" + data.getSpace());
            map.put("ad_position", "" + data.getPosition());
            map.put("timestamp", "");
            CommonParamsHelper.addCommonParams(getActivity(), map);
            mPresenter.inpriseCallback(map, data);
        }
    }

    @OnClick(R.id.drinkWaterBg)
    public void onDrinkWaterBgClick() {
        // Tapping the bar background opens the full drink-water screen, while the buttons perform
        // the drink itself.
        startActivity(new Intent(getActivity(), DrinkWaterActivity.class));
    }

    @OnClick({R.id.drinkWaterBtn})
    public void onDrinkWaterBtnClick() {
        handleDrinkAction();
    }

    @OnClick({R.id.drinkActionBtn})
    public void onDrinkWaterActionClick() {
        handleDrinkAction();
    }

    /**
     * Shared by the collapsed and expanded buttons, and does nothing before the first homepage
     * load. NOT_START shows a toast and AD_DRINK requests the drink's ad info. Any other status
     * posts the current drink index, but only when the stored uid is non-empty.
     */
    private void handleDrinkAction() {
        if (!isAdded()) {
            return;
        }
        if (drinkData == null) {
            return;
        }
        if (drinkData.getDrinkStatus().equals("NOT_START")) {
            showToast("未到打卡时间");
            return;
        }
        if (drinkData.getDrinkStatus().equals("AD_DRINK")) {
            mPresenter.getDrinkAdInfo(drinkData.getCurrent_drink());
        } else {
            if (StringUtils.isEmpty(UserInfoHelper.getInstance(getActivity()).getUid())) {
                return;
            }
            HashMap map = new HashMap<>();
            map.put("index", drinkData.getCurrent_drink() + "");
            CommonParamsHelper.addCommonParams(getActivity(), map);
            mPresenter.drinkWater(map);
        }
    }
}
