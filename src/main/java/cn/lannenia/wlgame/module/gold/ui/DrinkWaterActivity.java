/*
 * Drink-water check-in screen. It acts as DrinkWaterView for DrinkWaterPresent and as the listener
 * for an AdLoader. onCreate binds the views and builds the adapter, dialogs and loader, then
 * loadData requests the check-in list and a not-started ad. Tapping a grid item sends drinkWater.
 * Its success reloads the list, posts a RefreshEvent, shows the drink dialog and requests a drink
 * ad keyed by currentDrink. Loaded ads arrive through the show callbacks, which bind them into
 * whichever dialog is showing or else into the inline ad card. Reward callbacks go to
 * inpriseCallback, whose success shows a reward dialog and requests another ad.
 */
package cn.lannenia.wlgame.module.gold.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.WLGameApp;
import cn.lannenia.wlgame.core.event.RefreshEvent;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.common.ad.AdListener;
import cn.lannenia.wlgame.common.ad.AdLoader;
import cn.lannenia.wlgame.component.adapter.DrinkWaterAdapter;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.component.dialog.RewardDialog;
import cn.lannenia.wlgame.component.dialog.RewardNormalDialog;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.goldtask.view.DrinkWaterView;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfo;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.gold.present.DrinkWaterPresent;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.module.main.bean.MainPageDakaBean;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;
import cn.lannenia.wlgame.other.widget.GameRefreshHead;
import cn.lannenia.wlgame.utils.ToastUtil2;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DrinkWaterActivity extends BaseMvpActivity<DrinkWaterPresent, DrinkWaterView> implements DrinkWaterView, OnRefreshListener, AdListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_now_count)
    TextView tvNowCount;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private DrinkWaterAdapter adapter;
    private ArrayList<NewAdInfo> adInfoList;
    /**
     * While this dialog is showing, every ad callback binds its ad into it rather than into the
     * inline card.
     */
    private RewardDialog drinkDialog;
    AdLoader adController;
    /**
     * Replaced on each reward success. It is the second target, after drinkDialog, for native and
     * TT ads.
     */
    private RewardNormalDialog rewardDialog;
    @BindView(R.id.cl_ad_parent)
    ConstraintLayout ll_ad_parent;
    @BindView(R.id.tv_ad_title)
    TextView tv_ad_txt;
    @BindView(R.id.img_ad_type)
    ImageView img_ad_source;
    @BindView(R.id.img_ad)
    ImageView img_big;
    @BindView(R.id.tv_watch_detail)
    TextView tv_watch_detail;
    @BindView(R.id.tv_wx_btn_photo)
    TextView tv_wx_btn_photo;

    private void initView() {
        StatisticsReporter.reportPage(this, -3026, 14);
        drinkDialog = new RewardDialog(this);
        drinkDialog.setAdListener(new DrinkDialogListener(this));
        tvTitle.setText(getResources().getString(R.string.main_page_txt_daka));
        adapter = new DrinkWaterAdapter(this);
        smartRefresh.setEnableRefresh(true);
        // Only pull-to-refresh is used, and onRefresh reloads through loadData.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(this);

        // The touch listener returns false, so touches still reach the click listener that
        // showNativeAd sets.
        ll_ad_parent.setOnTouchListener(touchListener);
        smartRefresh.setRefreshHeader(new GameRefreshHead(this));
        adController = new AdLoader(this);
        adController.setListener(this);

        // Without a uid the tap does nothing. The index is sent as text, so index 2 becomes "2".
        adapter.setOnDrinkClickListener(drinkWaterBean -> {
            String uid = UserInfoHelper.getInstance(this).getUid();
            if (!StringUtils.isEmpty(uid)) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("uid", uid);
                params.put("index", drinkWaterBean.getIndex() + "");
                CommonParamsHelper.addCommonParams(this, params);
                mPresent.drinkWater(params);
            }
        });
        recycleView.setAdapter(adapter);
        recycleView.setLayoutManager(new GridLayoutManager(this, 4));
    }


    @Override
    protected Class<DrinkWaterPresent> getPresenterClass() {
        return DrinkWaterPresent.class;
    }

    @Override
    protected Class<DrinkWaterView> getViewClass() {
        return DrinkWaterView.class;
    }


    /**
     * Without a uid the list request is skipped and the spinner stops at once. The not-started ad
     * is requested either way, because index 2 selects DRINK_NOT_START_AGAIN_POP.
     */
    public void loadData() {
        String uid = UserInfoHelper.getInstance(this).getUid();
        if (!StringUtils.isEmpty(uid)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("uid", uid);
            CommonParamsHelper.addCommonParams(this, params);
            mPresent.getDakaList(params);
        } else {
            smartRefresh.finishRefresh();
        }
        mPresent.getAdInfo(this, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4 is handled; any other code does nothing here.
        switch (requestCode) {
            case 4:
                // hand the returned ad item back to the ad loader
                if (resultCode == Activity.RESULT_OK) {
                    // Each nested check stops on a null intent, extras, item or loader, so a
                    // missing result is ignored.
                    if (data != null) {
                        if (data.getExtras() != null) {
                            // The extra is cast without a type check, so another type stored under
                            // AdItemBean throws ClassCastException.
                            AdItemBean adItemBean = (AdItemBean) data.getExtras().get("AdItemBean");
                            if (adItemBean != null) {
                                if (adController != null) {
                                    adController.handleAdResult(adItemBean);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before initView,
        // which uses the bound views.
        setContentView(R.layout.activity_drink_water);
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener keeps late ad results from calling back into this finished
        // activity.
        if (adController != null) {
            adController.setListener(null);
        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * With true, the list scrolls to the top after a 200 ms post, which runs after the current
     * frame's work. With false, the list is handed to ToastUtil2.resetScroll.
     */
    private void scrollToTop(boolean overScrollTop) {
        if (recycleView != null) {
            if (overScrollTop) {
                recycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recycleView.scrollToPosition(0);

                    }
                }, 200);

            } else {
                ToastUtil2.resetScroll(recycleView);
            }

        }
    }

    @Override
    public void showDrinkAd(ActivityAdInfoBean renderInfo) {
        if (renderInfo != null) {
            // renderInfo.data is read without a null check. An empty list loads nothing.
            if (renderInfo.data.size() > 0) {
                adController.loadAds(renderInfo.data);
            }
        }
    }


    @Override
    public void showDakaData(MainPageDakaBean bean) {
        // Stops the spinner whether or not data is present.
        smartRefresh.finishRefresh();
        if (bean.data != null) {
            // Kept for getDrinkAdInfo, which uses it as the ad position after the next drink.
            currentDrink = bean.data.getCurrent_drink();
            adInfoList = bean.data.getAd_info_list();
            // A count of 0 hides the counter block; any other count shows it.
            if (bean.data.getCurrent_drink() == 0) {
                llParent.setVisibility(View.GONE);
            } else {
                llParent.setVisibility(View.VISIBLE);
            }
            // Appending "" turns the int into text, because setText(int) would read it as a
            // resource id.
            tvNowCount.setText(bean.data.getCurrent_drink() + "");
            tvDec.setText(bean.data.getCurrent_desc() + "");
            if (adapter != null && bean.data.getDrink_list() != null) {
                adapter.setNewData(bean.data.getDrink_list());
                scrollToTop(true);

            }
            // Overwrites the app-wide balance on every list reply that has data.
            WLGameApp.balanceGold = bean.data.getBalance_gold() + "";

        }
    }

    /**
     * The last current_drink seen by showDakaData, or 0 before the first list arrives.
     */
    private int currentDrink;

    @Override
    public void showDrinkWater(DrinkWaterBean.DrinkWater data) {
        // If a drink reply arrives while the dialog is showing, it is dropped whole: no reload, no
        // event and no ad request.
        if (drinkDialog.isShowing()) {
            return;
        }
        loadData();
        EventBus.getDefault().post(new RefreshEvent());
        drinkDialog.bindDrinkWater(data);
        drinkDialog.show();
        // Uses currentDrink as last set by showDakaData.
        mPresent.getDrinkAdInfo(this, currentDrink);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    /**
     * Coordinates recorded by touchListener and passed to data.onClick when the inline card is
     * clicked.
     */
    float downX;
    float downY;

    float upX;
    float upY;
    // remembers the touch points that are passed on with an ad click
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // MOVE is ignored. CANCEL and UP both record the end point.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    upX = event.getX();
                    upY = event.getY();
                    break;
            }
            return false;
        }
    };

    /**
     * Identical to showDrinkAd: a non-empty item list goes to the ad loader.
     */
    @Override
    public void showNotStartAd(ActivityAdInfoBean renderInfo) {
        if (renderInfo != null) {
            if (renderInfo.data.size() > 0) {
                adController.loadAds(renderInfo.data);
            }
        }
    }

    @Override
    public void showRewardDialog(RewardBean rewardBean, AdItemBean renderInfo) {
        // renderInfo is not used. After the dialog shows, another not-started ad is requested, and
        // showNativeAd or showTouTiaoAd can bind it into this dialog while it is showing.
        rewardDialog = new RewardNormalDialog(this, rewardBean, 3);
        rewardDialog.setImageUrl(rewardBean.data.getDialog_border_url());
        rewardDialog.show();
        mPresent.getAdInfo(this, 2);
    }

    @Override
    public void showDialogNativeAd(AdData data, AdItemBean adItemBean) {
        // The show is reported even when no dialog is showing and the ad is then not bound
        // anywhere.
        reportAdShow(adItemBean);
        if (drinkDialog != null) {
            if (drinkDialog.isShowing()) {
                drinkDialog.bindNativeAd(data, adItemBean);
            }
        }
    }

    @Override
    public void showDialogAd(AdItemBean adItemBean) {
        reportAdShow(adItemBean);
        if (drinkDialog != null) {
            if (drinkDialog.isShowing()) {
                drinkDialog.bindAdItem(adItemBean);
            }
        }
    }

    /**
     * Targets are tried in order: the drink dialog if showing, then the reward dialog if showing,
     * then the inline card. The first match returns.
     */
    @Override
    public void showNativeAd(AdData data, AdItemBean adItemBean) {
        reportAdShow(adItemBean);
        if (drinkDialog != null) {
            if (drinkDialog.isShowing()) {
                drinkDialog.showGdtFeedAd(data, adItemBean);
                return;
            }
        }

        if (rewardDialog != null) {
            if (rewardDialog.isShowing()) {
                rewardDialog.bindLiyueAd(data, adItemBean);
                return;
            }
        }
        JSONObject jsonObject = new JSONObject();
        ll_ad_parent.setVisibility(View.VISIBLE);


        data.onShow();
        scrollToTop(true);
        // Only the first image is used. With no images, the picture, source icon and title stay as
        // they were.
        if (data.imageUrls.size() >= 1) {
            ImageLoader.load(data.imageUrls.get(0), img_big);
            img_ad_source.setImageResource(R.drawable.icon_ad_liyue);
            tv_ad_txt.setText(data.title + "");

        }
        try {
            // The click listener reuses this jsonObject, so ad_source "2" goes with both the show
            // event and the click event.
            jsonObject.put("ad_source", "2");
            StatisticsReporter.reportEvent(this, -3031, 14, "", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each call replaces the previous listener, so clicks always open the most recent ad's
        // data.
        ll_ad_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    StatisticsReporter.reportClickEvent(DrinkWaterActivity.this, -3031, 14, "", jsonObject.toString(), "");
                    data.onClick(System.currentTimeMillis(), downX, downY, upX, upY);
                    data.openAd(false);

                }
            }
        });

        // A non-empty wxInfo swaps the detail label for the tv_wx_btn_photo button.
        if (!StringUtils.isNullOrEmpty(data.wxInfo)) {
            tv_watch_detail.setVisibility(View.GONE);
            tv_wx_btn_photo.setVisibility(View.VISIBLE);
        } else {
            tv_watch_detail.setVisibility(View.VISIBLE);
            tv_wx_btn_photo.setVisibility(View.GONE);
        }
        tv_wx_btn_photo.setOnClickListener(v -> data.openWx());

    }

    private void reportAdShow(AdItemBean renderInfoBean) {
        // Nothing is reported when master_enum is null or empty.
        if (!TextUtils.isEmpty(renderInfoBean.getMaster_enum())) {
            HashMap<String, Object> paramsMap = new HashMap();
            paramsMap.put("ad_id", renderInfoBean.getAd_id());
            paramsMap.put("game_id", "");
            paramsMap.put("master_enum", renderInfoBean.getMaster_enum());
            paramsMap.put("space", renderInfoBean.getSpace());
            paramsMap.put("uid", UserInfoHelper.getInstance(this).getUid());
            // position is sent as text, so 3 becomes "3".
            paramsMap.put("position", renderInfoBean.getPosition() + "");
            CommonParamsHelper.addCommonParams(this, paramsMap);
            mPresent.adGetReport(paramsMap);
        }
    }

    @Override
    public void showTouTiaoAd(TTAdBean data, AdItemBean renderInfo) {
        reportAdShow(renderInfo);

        // Uses the same target order as showNativeAd: drink dialog, then reward dialog, then
        // inline card.
        if (drinkDialog != null) {
            if (drinkDialog.isShowing()) {
                drinkDialog.showTouTiaoAd(data, renderInfo);
                return;
            }
        }

        if (rewardDialog != null) {
            if (rewardDialog.isShowing()) {
                rewardDialog.bindTtAd(data, renderInfo);
                return;
            }
        }
        JSONObject jsonObject = new JSONObject();
        img_ad_source.setImageResource(R.drawable.icon_toutiao);
        ll_ad_parent.setVisibility(View.VISIBLE);

        tv_ad_txt.setText(data.getTitle() + "");
        List<View> clickViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        clickViews.add(ll_ad_parent);

        creativeViews.add(ll_ad_parent);
        // Any exception from image binding or JSON is swallowed, so the card still registers for
        // interaction below.
        try {
            if (data.getImageList().size() >= 1) {
                img_big.setVisibility(View.VISIBLE);
                data.bindImage(img_big);
                ImageLoader.load(data.getImageList().get(0), img_big);
            }
            // ad_source is "1" here and "2" for native ads.
            jsonObject.put("ad_source", "1");
            StatisticsReporter.reportEvent(this, -3031, 14, "", jsonObject.toString());
        } catch (Exception e) {

        }

        // ll_ad_parent serves as container, click view and creative view, and jsonObject is handed
        // to the interaction listener.
        data.getNativeAd().registerViewForInteraction(ll_ad_parent, clickViews, creativeViews, new TTAdInteractionListener(this, jsonObject));

    }

    @Override
    public void onAdLoadFailed() {

    }

    @Override
    public void reportRewardCallback(AdItemBean renderInfoBean) {
        HashMap<String, Object> params = new HashMap<>();
        // A null item returns before anything is sent.
        if (renderInfoBean == null) {
            return;
        }
        params.put("uid", UserInfoHelper.getInstance(this).getUid());
        // Each value gets "" appended, so a null getter result becomes the text "null".
        params.put("ad_master", renderInfoBean.getMaster_enum() + "");
        params.put("ad_space", renderInfoBean.getSpace() + "");
        params.put("ad_position", renderInfoBean.getPosition() + "");
        params.put("timestamp", "");
        CommonParamsHelper.addCommonParams(this, params);
        // The item is passed along so that a success can give it to showRewardDialog.
        mPresent.inpriseCallback(params, renderInfoBean);
    }

    @Override
    public Context getContext() {
        // The presenter calls this in its constructor to build its model.
        return this;
    }
}
