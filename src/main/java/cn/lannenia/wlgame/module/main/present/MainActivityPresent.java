/*
 * Connects an activity-hall screen to MainActivityModel. Each public method either builds a
 * request map, adding the shared parameters from CommonParamsHelper, or takes a map from the
 * caller. It then starts the model call with an anonymous rx Subscriber and routes the answer back
 * to IMainActivityView. A status of 1000 marks success and reaches a show method; other statuses
 * and errors mostly go to an error callback or a toast. The presenter holds only the view and the
 * model, so its calls are independent and need no order.
 */
package cn.lannenia.wlgame.module.main.present;

import android.content.Context;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.home.model.MainActivityModel;
import cn.lannenia.wlgame.module.home.view.IMainActivityView;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.GameRecommendBean;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.module.main.bean.MainActivityBean;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.HashMap;

import rx.Subscriber;

public class MainActivityPresent implements BasePresenter {

    /**
     * Every result goes to this view. The constructor also reads its getContext once, so the view
     * must already be able to supply a Context when the presenter is built.
     */
    public IMainActivityView mIMainActivityView;
    public MainActivityModel mActivityModle;

    public MainActivityPresent(IMainActivityView iMainActivityView) {
        mIMainActivityView = iMainActivityView;
        mActivityModle = new MainActivityModel(mIMainActivityView.getContext());
    }

    @Override
    public void clear() {

    }

    /**
     * The caller's map is sent unchanged, so it must already hold any common parameters; nothing
     * is added here, unlike the methods that take a Context.
     */
    public void getActivityCardList(HashMap hashMap){
        mActivityModle.getActivityCardList(hashMap, new Subscriber<MainActivityBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mIMainActivityView.showActivityCardError();
            }

            @Override
            public void onNext(MainActivityBean mainActivityBean) {
                // A non-1000 status and a transport error both end in showActivityCardError, so
                // the view gets one failure signal for either case.
                if(mainActivityBean.status == 1000){
                    mIMainActivityView.showActivityCardList(mainActivityBean);
                }else{
                    mIMainActivityView.showActivityCardError();
                }
            }
        });
    }

    public void getGameRecommends(Context context){
        HashMap<String,Object> params = new HashMap<>();
        params.put("game_get_type", "ACTIVITYHALL_RECOMMEND_GAME");
        CommonParamsHelper.addCommonParams(context,params);
        mActivityModle.getGameRecommends(params, new Subscriber<GameRecommendBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mIMainActivityView.showRecommendError();
            }

            @Override
            public void onNext(GameRecommendBean recommendBean) {
                if(recommendBean.status == 1000){
                    mIMainActivityView.showGameRecommends(recommendBean);
                }else{
                    mIMainActivityView.showRecommendError();
                }
            }
        });
    }

    public void getAdInfo(Context context,int index){
        HashMap<String,Object> params = new HashMap<>();
        // Only index 1 selects DETAIL_PAGE_BOTTOM; every other value, such as 0 or 2, falls
        // through to DRINK_NOT_START_AGAIN_POP.
        if(index == 1){
            params.put("space", "DETAIL_PAGE_BOTTOM");
        }else{
            params.put("space", "DRINK_NOT_START_AGAIN_POP");
        }
        // Position goes in as the string "1" here, whereas getDrinkAdInfo puts the int index, so
        // the same key carries different value types.
        params.put("position", "1");
        CommonParamsHelper.addCommonParams(context, params);
        mActivityModle.getAdInfo(params, new Subscriber<ActivityAdInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mIMainActivityView.showAdError();
            }

            @Override
            public void onNext(ActivityAdInfoBean adInfoBean) {
                if(adInfoBean.status == 1000){
                    mIMainActivityView.showAdInfo(adInfoBean);
                }else{
                    mIMainActivityView.showAdError();
                }
            }
        });
    }

    /**
     * Reports are fire-and-forget: the response and any error are both dropped, so reporting never
     * changes the view.
     */
    public void adGetReport(HashMap hashMap){
        mActivityModle.reportAd(hashMap, new Subscriber<BaseBean>() {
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

    /**
     * renderInfoBean is not sent. The subscriber captures it and hands it back with a successful
     * reward, so the view can pair the result with its ad item.
     */
    public void inpriseCallback(HashMap hashMap, AdItemBean renderInfoBean){
        mActivityModle.getReward(hashMap, new Subscriber<RewardBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures here only show a toast and never reach the view, so the view hears only
                // of successful rewards.
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(RewardBean rewardBean) {
                if(rewardBean.status == 1000){
                    mIMainActivityView.showReward(rewardBean,renderInfoBean);
                }else{
                    ToastUtil2.show(rewardBean.desc);
                }
            }
        });
    }

    public void drinkWater(HashMap hashMap){
        mActivityModle.drinkWater(hashMap, new Subscriber<DrinkWaterBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(DrinkWaterBean drinkWaterBean) {
                if(drinkWaterBean.status == 1000){
                    // Only the bean's data payload is passed on; a non-1000 status shows the
                    // server's desc text as a toast instead.
                    mIMainActivityView.showDrinkWater(drinkWaterBean.data);
                }else{
                    ToastUtil2.show(drinkWaterBean.desc);
                }
            }
        });
    }

    public void getDrinkAdInfo(Context context,int index){
        HashMap<String,Object> params = new HashMap<>();
        params.put("space", "DRINK_PUNCH_CLOCK");
        // The caller's index is sent as an int position, while the space stays fixed.
        params.put("position", index);
        CommonParamsHelper.addCommonParams(context, params);
        mActivityModle.getAdInfo(params, new Subscriber<ActivityAdInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // This shares showAdError with getAdInfo, so the view cannot tell which of the two
                // ad requests failed.
                mIMainActivityView.showAdError();
            }

            @Override
            public void onNext(ActivityAdInfoBean adInfoBean) {
                // A non-1000 status is ignored here with no error callback, unlike getAdInfo.
                if(adInfoBean.status == 1000){
                    mIMainActivityView.showDrinkAdInfo(adInfoBean);
                }
            }
        });
    }

}
