/*
 * Presenter for the drink-water check-in screen. Each public method passes a parameter map to
 * DrinkWaterModel together with an RxJava Subscriber, and the callback routes the reply to
 * DrinkWaterView. A status of 1000 is the success case and calls the matching view method. Other
 * statuses toast the reply's desc, and network errors toast a service-error string. The two ad
 * lookups differ: both failure kinds call onAdLoadFailed instead. The model is built from the
 * view's context in the constructor, so the view must return a context at construction time.
 */
package cn.lannenia.wlgame.module.gold.present;

import android.content.Context;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.goldtask.model.DrinkWaterModel;
import cn.lannenia.wlgame.module.goldtask.view.DrinkWaterView;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.module.main.bean.MainPageDakaBean;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.HashMap;

import rx.Subscriber;

public class DrinkWaterPresent implements BasePresenter {
    /**
     * Created once per presenter and shared by every request below.
     */
    private DrinkWaterModel mDrinkWaterModle;
    private DrinkWaterView mIDrinkWaterView;

    public DrinkWaterPresent(DrinkWaterView iDrinkWaterView) {
        mIDrinkWaterView = iDrinkWaterView;
        mDrinkWaterModle = new DrinkWaterModel(iDrinkWaterView.getContext());
    }

    /**
     * params must already hold uid, index and the common params; the activity builds all of them
     * before calling.
     */
    public void drinkWater(HashMap params) {
        mDrinkWaterModle.drinkWater(params, new Subscriber<DrinkWaterBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.showToastRes(R.string.txt_service_error);
            }

            @Override
            public void onNext(DrinkWaterBean drinkWaterBean) {
                // Only status 1000 reaches the view, and only its data payload is passed on, to
                // fill the drink reward dialog.
                if (drinkWaterBean.status == 1000) {
                    mIDrinkWaterView.showDrinkWater(drinkWaterBean.data);
                } else {
                    ToastUtil2.showToast(drinkWaterBean.desc);
                }
            }
        });
    }

    /**
     * Sends an ad impression report. All three callbacks are empty, so neither a reply nor an
     * error reaches the user.
     */
    public void adGetReport(HashMap paramsMap) {
        mDrinkWaterModle.adGetReport(paramsMap, new Subscriber<BaseBean>() {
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

    @Override
    public void clear() {

    }

    /**
     * body is passed through unchanged. On success the whole bean, not just data, goes to
     * showDakaData.
     */
    public void getDakaList(HashMap body) {
        mDrinkWaterModle.getDakaList(body, new Subscriber<MainPageDakaBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.showToastRes(R.string.txt_service_error);
            }

            @Override
            public void onNext(MainPageDakaBean mainPageDakaBean) {
                if (mainPageDakaBean.status == 1000) {

                    mIDrinkWaterView.showDakaData(mainPageDakaBean);
                } else {
                    ToastUtil2.showToast(mainPageDakaBean.desc);
                }
            }
        });
    }

    /**
     * index selects the ad space: 1 gives DETAIL_PAGE_BOTTOM and any other value gives
     * DRINK_NOT_START_AGAIN_POP. Position is always the String "1".
     */
    public void getAdInfo(Context context, int index) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        if (index == 1) {
            paramsMap.put("space", "DETAIL_PAGE_BOTTOM");
        } else {
            paramsMap.put("space", "DRINK_NOT_START_AGAIN_POP");
        }

        paramsMap.put("position", "1");
        // Common params are added after space and position, so if they contain either key they
        // replace it.
        CommonParamsHelper.addCommonParams(context, paramsMap);
        // Shares the model call with getDrinkAdInfo. The two methods differ only in space,
        // position and the view method reached on success.
        mDrinkWaterModle.getAdInfo(paramsMap, new Subscriber<ActivityAdInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mIDrinkWaterView.onAdLoadFailed();
            }

            @Override
            public void onNext(ActivityAdInfoBean activityAdInfoBean) {
                if (activityAdInfoBean.status == 1000) {
                    mIDrinkWaterView.showNotStartAd(activityAdInfoBean);
                } else {
                    mIDrinkWaterView.onAdLoadFailed();
                }
            }
        });
    }

    /**
     * renderInfoBean is not sent. It is captured so showRewardDialog receives the ad item that
     * earned the reward.
     */
    public void inpriseCallback(HashMap paramsMap, AdItemBean renderInfoBean) {
        mDrinkWaterModle.inpriseCallback(paramsMap, new Subscriber<RewardBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.showToastRes(R.string.txt_service_error);
            }

            @Override
            public void onNext(RewardBean rewardBean) {
                if (rewardBean.status == 1000) {
                    mIDrinkWaterView.showRewardDialog(rewardBean, renderInfoBean);

                } else {
                    ToastUtil2.showToast(rewardBean.desc);
                }
            }
        });
    }

    /**
     * position is stored as an Integer, unlike getAdInfo's String "1". The activity passes its
     * currentDrink here, so a count of 3 gives position 3 in the DRINK_PUNCH_CLOCK space.
     */
    public void getDrinkAdInfo(Context context, int position) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("space", "DRINK_PUNCH_CLOCK");
        paramsMap.put("position", position);
        CommonParamsHelper.addCommonParams(context, paramsMap);
        mDrinkWaterModle.getAdInfo(paramsMap, new Subscriber<ActivityAdInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mIDrinkWaterView.onAdLoadFailed();
            }

            @Override
            public void onNext(ActivityAdInfoBean activityAdInfoBean) {
                // A status other than 1000 calls onAdLoadFailed.
                if (activityAdInfoBean.status == 1000) {
                    mIDrinkWaterView.showDrinkAd(activityAdInfoBean);
                } else {
                    mIDrinkWaterView.onAdLoadFailed();
                }
            }
        });
    }
}
