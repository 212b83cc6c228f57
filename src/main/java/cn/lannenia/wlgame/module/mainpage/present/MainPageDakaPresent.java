/*
 * Presenter for the home-page daka screen. It reports ads, records drinking water, loads the daka
 * list and claims an extra reward, each by passing the request map and an RxJava Subscriber to
 * MainPageDakaModel. Only drinkWater and getDakaList push data to MainPageDakaView.
 * inpriseCallback reports its outcome as a toast alone, and adGetReport handles no outcome at all.
 * Status 1000 means success throughout; other statuses toast the server's desc, and transport
 * errors toast the generic service-error string.
 */
package cn.lannenia.wlgame.module.mainpage.present;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.net.bean.EmptyResultBean;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.utils.DensityUtils;
import cn.lannenia.wlgame.module.main.model.MainPageDakaModel;
import cn.lannenia.wlgame.module.main.view.MainPageDakaView;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.module.mainpage.bean.MainPageDakaBean;

import rx.Subscriber;

import java.util.HashMap;

/**
 * 首页打卡
 */

public class MainPageDakaPresent implements BasePresenter {
    MainPageDakaModel mainPageDakaModle;
    MainPageDakaView iMainPageDakaView;

    public MainPageDakaPresent(MainPageDakaView iMainPageDakaView) {
        this.iMainPageDakaView = iMainPageDakaView;
        // The model is created from the view's Context, so the view must be able to supply one at
        // construction time.
        this.mainPageDakaModle = new MainPageDakaModel(this.iMainPageDakaView.getContext());
    }

    public void adGetReport(HashMap hashMap) {
        // Every callback is empty, so the response and any error are dropped and the view is never
        // told the result.
        mainPageDakaModle.adGetReport(hashMap, new Subscriber<EmptyResultBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(EmptyResultBean emptyResultBean) {
            }
        });
    }

    public void drinkWater(HashMap hashMap) {
        mainPageDakaModle.drinkWater(hashMap, new Subscriber<DrinkWaterBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DensityUtils.showToast(R.string.txt_service_error);
            }

            @Override
            public void onNext(DrinkWaterBean drinkWaterBean) {
                if (drinkWaterBean.status == 1000) {
                    // Only the data field reaches the view; a failed status is shown as a toast
                    // and no error callback exists for this request.
                    iMainPageDakaView.showDrinkWater(drinkWaterBean.data);
                } else {
                    DensityUtils.showToast(drinkWaterBean.desc);
                }
            }
        });
    }

    public void getDakaList(HashMap hashMap) {
        mainPageDakaModle.getDakaList(hashMap, new Subscriber<MainPageDakaBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DensityUtils.showToast(R.string.txt_service_error);
            }

            @Override
            public void onNext(MainPageDakaBean mainPageDakaBean) {
                if (mainPageDakaBean.status == 1000) {
                    // Unlike the other calls, the view receives the whole MainPageDakaBean rather
                    // than its data field.
                    iMainPageDakaView.showDakaList(mainPageDakaBean);
                } else {
                    DensityUtils.showToast(mainPageDakaBean.desc);
                }
            }
        });
    }

    public void inpriseCallback(HashMap hashMap) {
        mainPageDakaModle.inpriseCallback(hashMap, new Subscriber<RewardBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DensityUtils.showToast(R.string.txt_service_error);
            }

            @Override
            public void onNext(RewardBean rewardBean) {
                if (rewardBean.status == 1000) {
                    // On success the reward is inserted into a fixed message; if getReward() gives
                    // 20, the toast reads the prefix, then 20, then the gold-coin suffix. The view
                    // itself is not updated.
                    DensityUtils.showToast("恭喜你获得了额外" + rewardBean.data.getReward() + "金币");
                } else {
                    DensityUtils.showToast(rewardBean.desc);
                }
            }
        });
    }

    @Override
    public void clear() {

    }
}
