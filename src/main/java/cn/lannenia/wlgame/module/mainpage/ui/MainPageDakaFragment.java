/*
 * Shows the daily drink check-in page: a four-column grid of drink items, the current count and
 * description, and reward ads. Every onResume calls loadDakaList, and onDakaListLoaded fills the
 * views, stores the ad list and posts a RefreshCompleteEvent. Tapping a drink sends a drinkWater
 * request; onDrinkWaterSuccess reloads the list, asks the shared AdLoader for the video ads and
 * opens a RewardDialog, while reportAdShow loads the non-video ads until adReported is set.
 * AdLoader answers through onAdLoaded, which reports the fetch and places the ad in the open
 * dialog. onDestroyView removes the listener and closes the dialog.
 */
package cn.lannenia.wlgame.module.mainpage.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.WLGameApp;
import cn.lannenia.wlgame.component.dialog.RewardDialog;
import cn.lannenia.wlgame.common.event.RefreshCompleteEvent;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.adapter.DrinkWaterAdapter;
import cn.lannenia.wlgame.component.base.ui.BaseMvpFragment;
import cn.lannenia.wlgame.component.statistics.StatisticsAgent;
import cn.lannenia.wlgame.module.main.view.MainPageDakaView;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.module.mainpage.bean.MainPageDakaBean;
import cn.lannenia.wlgame.module.mainpage.present.MainPageDakaPresent;
import cn.lannenia.wlgame.common.ad.AdListener;
import cn.lannenia.wlgame.common.ad.AdLoader;
import cn.lannenia.wlgame.sdk.ad.bean.AdCallbackData;
import cn.lannenia.wlgame.sdk.ad.bean.AdTypeBean;
import cn.lannenia.wlgame.utils.AccountManager;
import cn.lannenia.wlgame.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainPageDakaFragment extends BaseMvpFragment<MainPageDakaPresent, MainPageDakaView> implements MainPageDakaView, AdListener {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_now_count)
    TextView tvNowCount;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    /**
     * Replaced on each list load and read by both ad-loading loops.
     */
    private ArrayList<MainPageDakaBean.MainPageBean.AdInfo> adInfoList;
    private DrinkWaterAdapter adapter;
    Unbinder unbinder;
    /**
     * The AdLoader instance from getInstance; this fragment registers itself as its listener and
     * removes itself in onDestroyView.
     */
    AdLoader presenterRef;

    /**
     * The item from the latest tap; onDrinkWaterSuccess uses its index in the click report.
     */
    private MainPageDakaBean.MainPageBean.DrinkListBean selectedDrink;
    private RewardDialog rewardDialog;
    /**
     * Stops reportAdShow from loading ads more than once; onDrinkWaterSuccess resets it after
     * opening a new dialog.
     */
    private boolean adReported = false;

    /**
     * Request code checked in onActivityResult together with RESULT_OK.
     */
    private final int requestDrink = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_main_page_daka, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding because it sets the adapter on the bound RecyclerView.
        initRecycler();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener keeps the AdLoader instance from calling back into this fragment
        // after its view is gone.
        if (presenterRef != null) {
            presenterRef.setAdListener(null);
        }
        // The dialog is dismissed and dropped with the view so no dialog stays attached to the
        // activity.
        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.dismiss();
        }
        rewardDialog = null;
        unbinder.unbind();
    }

    private void initRecycler() {
        adapter = new DrinkWaterAdapter(getActivity());
        presenterRef = AdLoader.getInstance(getActivity());
        presenterRef.setAdListener(this);
        // The tapped item is stored before the request so its index is known when the success
        // callback arrives; with an empty uid the tap does nothing.
        adapter.setOnDrinkClickListener(item -> {
            if (!isAdded() || getActivity() == null) {
                return;
            }
            selectedDrink = item;
            String uid = AccountManager.getInstance(getActivity()).getUid();
            if (!StringUtils.isEmpty(uid)) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("uid", uid);
                // The item index is sent as a String.
                params.put("index", item.getIndex() + "");
                CommonParamsHelper.addCommonParams(getActivity(), params);
                presenter.drinkWater(params);
            }
        });
        recyclerView.setAdapter(adapter);
        // Four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    }

    @Override
    protected Class<MainPageDakaPresent> getPresenterClass() {
        return MainPageDakaPresent.class;
    }

    @Override
    protected Class<MainPageDakaView> getViewClass() {
        return MainPageDakaView.class;
    }

    /**
     * 加载打卡列表界面
     */
    public void loadDakaList() {
        // Needs an activity for the account lookup; with no uid the activity is finished and login
        // is opened, as on the profile page.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        String uid = AccountManager.getInstance(getActivity()).getUid();
        if (!StringUtils.isEmpty(uid)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("uid", uid);
            CommonParamsHelper.addCommonParams(getActivity(), params);
            presenter.getDakaList(params);
        } else {
            getActivity().finish();
            toLogin(getActivity());
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDakaList();
    }

    @Override
    public void reportAdShow() {
        // The flag is set before the loop, so later calls do nothing until onDrinkWaterSuccess
        // clears it.
        if (!adReported) {
            adReported = true;
            if (adInfoList != null && adInfoList.size() > 0) {
                for (int i = 0; i < adInfoList.size(); i++) {
                    MainPageDakaBean.MainPageBean.AdInfo adInfo = adInfoList.get(i);

                    AdTypeBean typeBean = new AdTypeBean();
                    typeBean.form = "" + adInfo.getForm();
                    typeBean.space = "" + adInfo.getSpace();
                    typeBean.position = "" + adInfo.getPosition();
                    typeBean.masterEnum = "" + adInfo.getMaster_enum();
                    typeBean.name = "";
                    // Any form containing VIDEO is skipped, which also covers INSPIRE_VIDEO; only
                    // non-video ads are loaded here, the opposite filter from onDrinkWaterSuccess.
                    if (adInfo.getForm().contains("INSPIRE_VIDEO") || adInfo.getForm().contains("VIDEO")) {
                        continue;
                    }
                    presenterRef.loadAd(typeBean);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestDrink && resultCode == Activity.RESULT_OK) {
            HashMap<String, Object> params = new HashMap<>();
            AdTypeBean typeBean = (AdTypeBean) data.getExtras().get("adTypeBean");
            // Without an ad type there is nothing to report, so no callback request is sent.
            if (typeBean == null) {
                return;
            }
            params.put("uid", AccountManager.getInstance(getActivity()).getUid());
            params.put("ad_master", "" + typeBean.masterEnum);
            params.put("ad_space", "" + typeBean.space);
            params.put("ad_position", "" + typeBean.position);
            params.put("timestamp", "");
            CommonParamsHelper.addCommonParams(getActivity(), params);
            presenter.inpriseCallback(params);
        }
    }

    @Override
    public void onDakaListLoaded(MainPageDakaBean mainPageDakaBean) {
        // Only the data part is used; when it is null the views keep their old values, but the
        // completion event is still posted.
        MainPageDakaBean.MainPageBean mainPageBean = mainPageDakaBean.data;
        if (mainPageBean != null) {
            adInfoList = mainPageBean.getAd_info_list();
            // The ll_parent row is hidden while current_drink is 0 and shown for any other count.
            if (mainPageDakaBean.data.getCurrent_drink() == 0) {
                ll_parent.setVisibility(View.GONE);
            } else {
                ll_parent.setVisibility(View.VISIBLE);
            }
            tvNowCount.setText("" + mainPageDakaBean.data.getCurrent_drink());
            tvDec.setText("" + mainPageDakaBean.data.getCurrent_desc());
            if (adapter != null && mainPageDakaBean.data.getDrink_list() != null) {
                adapter.setNewData(mainPageDakaBean.data.getDrink_list());
            }
            // Stores the balance app-wide as a String.
            WLGameApp.balanceGold = mainPageDakaBean.data.getBalance_gold() + "";
        }
        // Posted after every load so that listeners learn the refresh has finished.
        EventBus.getDefault().post(new RefreshCompleteEvent());
    }

    @Override
    public void onDrinkWaterSuccess(DrinkWaterBean.DrinkWater drinkWater) {
        // The list is reloaded before the attach check, so counts refresh even if the dialog
        // cannot be shown.
        loadDakaList();
        if (!isAdded() || getActivity() == null) {
            return;
        }
        StatisticsAgent.reportClickEvent(getActivity(), -103, 1, "-1.1.1." + selectedDrink.getIndex(), "", "");

        if (adInfoList != null && adInfoList.size() > 0) {
            for (int i = 0; i < adInfoList.size(); i++) {
                MainPageDakaBean.MainPageBean.AdInfo adInfo = adInfoList.get(i);

                AdTypeBean typeBean = new AdTypeBean();
                typeBean.form = "" + adInfo.getForm();
                typeBean.space = "" + adInfo.getSpace();
                typeBean.position = "" + adInfo.getPosition();
                typeBean.masterEnum = "" + adInfo.getMaster_enum();
                typeBean.name = "";
                // Only this loop sets adId, which onAdLoaded sends in its report.
                typeBean.adId = "" + adInfo.getAd_id();
                // Keeps only forms containing VIDEO, the reverse of reportAdShow.
                if (!adInfo.getForm().contains("INSPIRE_VIDEO") && !adInfo.getForm().contains("VIDEO")) {
                    continue;
                }
                presenterRef.loadAd(typeBean);
            }
        }
        // The dialog is created after the ad requests are sent; onAdLoaded drops any ad that
        // arrives while no dialog is showing.
        rewardDialog = new RewardDialog(getActivity(), drinkWater);
        rewardDialog.setRewardListener(new DakaRewardListener(this));
        rewardDialog.show();
        // Reset so reportAdShow can load the non-video ads again for this dialog.
        adReported = false;
    }

    @Override
    public void onAdLoaded(List<Object> list, AdTypeBean adTypeBean) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        if (rewardDialog == null || !rewardDialog.isShowing()) {
            return;
        }
        // Only the first element is used, and only when it is an AdCallbackData.
        if (list.size() > 0 && list.get(0) instanceof AdCallbackData) {
            AdCallbackData data = (AdCallbackData) list.get(0);
            // The fetch is reported only when the ad type carries a master enum.
            if (!TextUtils.isEmpty(adTypeBean.masterEnum)) {
                HashMap<String, Object> map = new HashMap<>();

                map.put("master_enum", adTypeBean.masterEnum);
                map.put("space", adTypeBean.space);
                map.put("position", adTypeBean.position);
                map.put("ad_id", adTypeBean.adId);
                map.put("uid", AccountManager.getInstance(getActivity()).getUid());
                CommonParamsHelper.addCommonParams(getActivity(), map);
                presenter.adGetReport(map);
            }
            // Types 4 and 5 go to showAdWithBean, which also receives the ad type; every other
            // type goes to showAd.
            switch (data.type) {
                case 4:
                case 5:
                    rewardDialog.showAdWithBean(data, adTypeBean);
                    break;
                default:
                    rewardDialog.showAd(data);
                    break;
            }
        }
    }
}
