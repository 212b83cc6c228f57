/*
 * Drives a recommendation home page that mixes server content with video ads. getHomepageData
 * fetches raw JSON, parses it with HomepageMultiBean.parseData and shows the parsed rows and drink
 * data. It then hands the parsed ad list to AdLoader, and each video ad the loader reports through
 * its listener is wrapped into an extra row and given to the view with a position. The other
 * methods forward ad reports, reward, drink-water and ad-info calls to MainActivityModel. For the
 * reward, drink-water and ad-info calls, status-1000 results are routed to GameRecommendContract.
 */
package cn.lannenia.wlgame.module.main.present;

import android.app.Activity;
import android.content.Context;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.common.ad.AdLoader;
import cn.lannenia.wlgame.common.ad.AdEventListener;
import cn.lannenia.wlgame.sdk.ad.data.AdDataWrapper;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.home.model.MainActivityModel;
import cn.lannenia.wlgame.module.home.view.GameRecommendContract;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfo;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.module.main.bean.HomeVideoAdData;
import cn.lannenia.wlgame.module.main.bean.HomepageDataBean;
import cn.lannenia.wlgame.module.main.bean.HomepageMultiBean;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class MainRecommendPresenter implements BasePresenter {

    private GameRecommendContract mView;
    private MainActivityModel mActivityModel;

    /**
     * Built once in the constructor and reused for every homepage load.
     */
    private AdLoader mAdListLoader;

    public MainRecommendPresenter(GameRecommendContract view) {
        mView = view;
        mActivityModel = new MainActivityModel(mView.getContext());

        // The cast requires the view's Context to be an Activity; any other Context, such as the
        // application context, throws ClassCastException here.
        mAdListLoader = new AdLoader((Activity) mView.getContext());
    }

    public void getHomepageData() {
        HashMap<String, Object> params = new HashMap<>();
        CommonParamsHelper.addCommonParams(mView.getContext(), params);
        // The model delivers a raw JSON string rather than a bean, so there is no status check;
        // whether parsing yields a bean decides success.
        mActivityModel.getHomepageData(params, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showHomepageError();
                e.printStackTrace();
            }

            @Override
            public void onNext(String json) {
                HomepageDataBean dataBean = HomepageMultiBean.parseData(json);
                if(dataBean == null){
                    // A null parse result is shown as a null rows list and null drink data, and no
                    // ad loading starts.
                    mView.showHomepageData(null,null);
                }else{
                    mView.showHomepageData(dataBean.getHomepageMultiBean(), dataBean.getHomeDrinkData());
                    // The rows are shown before ad loading begins. getAdVideoPosition is later
                    // passed to showHomepageMultiBean as its position argument, and
                    // getVideoModelPosition is stored on each ad row.
                    loadVideoAdData(dataBean.getNewAdInfoList(), dataBean.getAdVideoPosition(), dataBean.getVideoModelPosition());
                }
            }
        });
    }

    @Override
    public void clear() {
        mAdListLoader.setAdListener( null);
    }

    /**
     * videoPosition is passed to the view alongside each ad row, while videoRepeat is stored on
     * the row itself through setVideoPosition.
     */
    private void loadVideoAdData(List<NewAdInfo> newAdInfoList, int videoPosition,int videoRepeat) {

        // A missing or empty list returns before any listener is set or loadAds is called, so no
        // video row is produced.
        if (newAdInfoList == null || newAdInfoList.isEmpty()) return;

        // The listener is set before loadAds, so any result the loader reports goes to this
        // listener.
        mAdListLoader.setAdEventListener( new AdEventListener() {
            @Override
            public void onLiyueVideoLoaded(AdDataWrapper ad, AdItemBean info) {
                HomeVideoAdData homeVideoAdData = new HomeVideoAdData(ad,info);

                // Both callbacks build the same row: a HomepageMultiBean constructed with 5 and
                // given span size 12. Only the ad wrapper handed to HomeVideoAdData differs.
                HomepageMultiBean homepageMultiBean = new HomepageMultiBean(5,homeVideoAdData);
                homepageMultiBean.setSpanSize(12);
                homepageMultiBean.setVideoPosition(videoRepeat);
                mView.showHomepageMultiBean(homepageMultiBean,videoPosition);
            }

            @Override
            public void onTTVideooaded(TTAdBean ttAdBean, AdItemBean renderInfoBean) {

                HomeVideoAdData homeVideoAdData = new HomeVideoAdData(ttAdBean,renderInfoBean);

                HomepageMultiBean homepageMultiBean = new HomepageMultiBean(5,homeVideoAdData);
                homepageMultiBean.setSpanSize(12);
                homepageMultiBean.setVideoPosition(videoRepeat);
                mView.showHomepageMultiBean(homepageMultiBean,videoPosition);
            }

        });

        mAdListLoader.loadAds(newAdInfoList);
    }

    /**
     * Fire-and-forget: the response and any error are dropped.
     */
    public void adGetReport(HashMap hashMap) {
        mActivityModel.reportAd(hashMap, new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean baseBean) {

            }
        });
    }

    public void getAdInfo(Context context, int index) {
        HashMap<String, Object> params = new HashMap<>();
        // Only index 1 selects DETAIL_PAGE_BOTTOM; any other value selects
        // DRINK_NOT_START_AGAIN_POP.
        if (index == 1) {
            params.put("space", "DETAIL_PAGE_BOTTOM");
        } else {
            params.put("space", "DRINK_NOT_START_AGAIN_POP");
        }
        params.put("position", "1");
        CommonParamsHelper.addCommonParams(context, params);
        mActivityModel.getAdInfo(params, new Subscriber<ActivityAdInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed and a non-1000 status is ignored, so neither ad-info
                // method here gives the view a failure callback.
                e.printStackTrace();
            }

            @Override
            public void onNext(ActivityAdInfoBean adInfoBean) {
                if (adInfoBean.status == 1000) {
                    mView.showAdInfo(adInfoBean);
                }
            }
        });
    }

    /**
     * renderInfoBean is captured and returned with a successful reward, so the view can match it
     * to its ad item; failures only toast.
     */
    public void inpriseCallback(HashMap hashMap, AdItemBean renderInfoBean) {
        mActivityModel.getReward(hashMap, new Subscriber<RewardBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(RewardBean rewardBean) {
                if (rewardBean.status == 1000) {
                    mView.showReward(rewardBean, renderInfoBean);
                } else {
                    ToastUtil2.show(rewardBean.desc);
                }
            }
        });
    }

    public void drinkWater(HashMap hashMap) {
        mActivityModel.drinkWater(hashMap, new Subscriber<DrinkWaterBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(DrinkWaterBean drinkWaterBean) {
                if (drinkWaterBean.status == 1000) {
                    // Only the data payload reaches the view; a non-1000 status toasts the
                    // server's desc.
                    mView.showDrinkWater(drinkWaterBean.data);
                } else {
                    ToastUtil2.show(drinkWaterBean.desc);
                }
            }
        });
    }

    public void getDrinkAdInfo(int index) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("space", "DRINK_PUNCH_CLOCK");
        params.put("position", index);
        // The context comes from the view rather than from a parameter, and the index is sent as
        // an int position.
        CommonParamsHelper.addCommonParams(mView.getContext(), params);
        mActivityModel.getAdInfo(params, new Subscriber<ActivityAdInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(ActivityAdInfoBean adInfoBean) {
                if (adInfoBean.status == 1000) {
                    // Success reaches the same showAdInfo as getAdInfo, so the view receives both
                    // kinds of ad info through one method.
                    mView.showAdInfo(adInfoBean);
                }
            }
        });
    }

}
