/*
 * Connects the task view to MainTaskModel for account, sign-in, task-reward, ad and sharing
 * requests. Most methods send a map built by the caller unchanged; only getAdInfo and
 * getGameRecommends build their own and add the shared parameters through CommonParamsHelper. A
 * status of 1000 routes the result to an IMainTaskView show method, and other statuses often toast
 * the server's desc. Errors vary per method between a toast, an error callback, both, or nothing.
 * The only state is the view and model references, so calls need no particular order.
 */
package cn.lannenia.wlgame.module.main.present;

import android.content.Context;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.main.model.MainTaskModel;
import cn.lannenia.wlgame.module.home.view.IMainTaskView;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.GameRecommendBean;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.FriendBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.main.bean.ReciveTaskRewardBean;
import cn.lannenia.wlgame.module.main.bean.RecommendGameListBean;
import cn.lannenia.wlgame.module.main.bean.SignSuccessBean;
import cn.lannenia.wlgame.module.main.bean.SingBean;
import cn.lannenia.wlgame.module.main.bean.TaskBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.HashMap;

import rx.Subscriber;

public class MainTaskPresent implements BasePresenter{

    /**
     * Every subscriber reads this field; shareCallBack is the only one that checks it for null
     * first.
     */
    public IMainTaskView mIMainTaskView;
    public MainTaskModel mMainTaskModle;

    public MainTaskPresent(IMainTaskView iMainTaskView) {
        mIMainTaskView = iMainTaskView;
        // The model is built from the view's Context, which must therefore be available at
        // construction.
        mMainTaskModle = new MainTaskModel(mIMainTaskView.getContext());
    }

    @Override
    public void clear() {

    }

    public void getUserInfo(HashMap hashMap){
        mMainTaskModle.getUserInfo(hashMap, new Subscriber<UserInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A transport error both toasts and calls showUserInfoError, so the view learns of
                // the failure as well as the user.
                ToastUtil2.show(R.string.txt_service_error);
                mIMainTaskView.showUserInfoError();
            }

            @Override
            public void onNext(UserInfoBean bean) {
                if(bean.status == 1000){
                    mIMainTaskView.showUserInfo(bean.data);
                }else{
                    // A server-side failure also reaches the view, and the toast shows the
                    // server's desc rather than the generic message.
                    mIMainTaskView.showUserInfoError();
                    ToastUtil2.show(bean.desc);
                }
            }
        });
    }

    public void getSigninList(HashMap hashMap){
        mMainTaskModle.getSigninList(hashMap, new Subscriber<SingBean>() {
            @Override
            public void onCompleted() {

            }

            // Sign-in list failures are silent on both paths: errors are dropped and a non-1000
            // status is ignored.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SingBean singBean) {
                if(singBean.status == 1000){
                    mIMainTaskView.showSigninList(singBean);
                }
            }
        });
    }

    public void doSign(HashMap hashMap){
        mMainTaskModle.doSign(hashMap, new Subscriber<SignSuccessBean>() {
            @Override
            public void onCompleted() {

            }

            // A failed sign request is dropped without a toast or view call; only a non-1000
            // response shows its desc.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(SignSuccessBean signSuccessBean) {
                if(signSuccessBean.status == 1000){
                    mIMainTaskView.showSignSuccess(signSuccessBean);
                }else{
                    ToastUtil2.show(signSuccessBean.desc);
                }
            }
        });
    }

    public void getTaskList(HashMap hashMap){
        mMainTaskModle.getTaskList(hashMap, new Subscriber<TaskBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Task-list failures notify the view and toast on both paths, with the generic
                // message for errors and the server's desc for a bad status.
                mIMainTaskView.showTaskError();
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(TaskBean taskBean) {
                if(taskBean.status == 1000){
                    mIMainTaskView.showTaskList(taskBean);
                }else{
                    mIMainTaskView.showTaskError();
                    ToastUtil2.show(taskBean.desc);
                }
            }
        });
    }

    /**
     * Novice and daily claims handle results the same way and differ only in model call and in
     * view callback, showNoviceReward versus showDailyReward.
     */
    public void reciveNovice(HashMap hashMap){
        mMainTaskModle.reciveNovice(hashMap, new Subscriber<ReciveTaskRewardBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(ReciveTaskRewardBean bean) {
                if(bean.status == 1000){
                    mIMainTaskView.showNoviceReward(bean);
                }else{
                    ToastUtil2.show(bean.desc);
                }
            }
        });
    }

    public void reciveDaily(HashMap hashMap){
        mMainTaskModle.reciveDaily(hashMap, new Subscriber<ReciveTaskRewardBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(ReciveTaskRewardBean bean) {
                if(bean.status == 1000){
                    mIMainTaskView.showDailyReward(bean);
                }else{
                    ToastUtil2.show(bean.desc);
                }
            }
        });
    }

    public void getFriendCount(HashMap hashMap){
        mMainTaskModle.getFriendCount(hashMap, new Subscriber<FriendBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(FriendBean friendBean) {
                if(friendBean.status == 1000){
                    // Only the data payload reaches the view, as in getUserInfo and getGoldNumber.
                    mIMainTaskView.showFriendCount(friendBean.data);
                }else{
                    ToastUtil2.show(friendBean.desc);
                }
            }
        });
    }

    public void getGoldNumber(HashMap hashMap){
        mMainTaskModle.getGoldNumber(hashMap, new Subscriber<GoldNumberBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(GoldNumberBean bean) {
                // A non-1000 status is ignored without a toast, unlike most requests here; only
                // transport errors produce one.
                if(bean.status == 1000){
                    mIMainTaskView.showGoldNumber(bean.data);
                }
            }
        });
    }

    public void getAdInfo(Context context, int index){
        HashMap<String,Object> params = new HashMap<>();
        // Only index 1 selects BETWEEN_DAYSIGN_TASK; any other value, such as 0 or 2, selects
        // NEW_USER_TASK_REWARD_GET_AGAIN_POP.
        if(index == 1){
            params.put("space", "BETWEEN_DAYSIGN_TASK");
        }else{
            params.put("space", "NEW_USER_TASK_REWARD_GET_AGAIN_POP");
        }
        params.put("position", "1");
        CommonParamsHelper.addCommonParams(context, params);
        mMainTaskModle.getAdInfo(params, new Subscriber<ActivityAdInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mIMainTaskView.showAdError();
            }

            @Override
            public void onNext(ActivityAdInfoBean adInfoBean) {
                if(adInfoBean.status == 1000){
                    // The index goes back with the bean because both ad spaces share this one view
                    // callback, and the index is what tells them apart.
                    mIMainTaskView.showAdInfo(adInfoBean, index);
                }else{
                    mIMainTaskView.showAdError();
                }
            }
        });
    }

    /**
     * renderInfoBean is captured and returned with a successful reward, so the view can link the
     * reward to its ad item.
     */
    public void inpriseCallback(HashMap hashMap, AdItemBean renderInfoBean){
        mMainTaskModle.getReward(hashMap, new Subscriber<RewardBean>() {
            @Override
            public void onCompleted() {

            }

            // Unlike the versions in the other presenters, a transport error here is dropped
            // without a toast; only a non-1000 status shows the desc.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(RewardBean rewardBean) {
                if(rewardBean.status == 1000){
                    mIMainTaskView.showReward(rewardBean,renderInfoBean);
                }else{
                    ToastUtil2.show(rewardBean.desc);
                }
            }
        });
    }

    public void getGameRecommends(Context context){
        HashMap<String,Object> params = new HashMap<>();
        // The game_get_type value is the only request-specific parameter; addCommonParams adds the
        // rest.
        params.put("game_get_type", "PERSONAL_CNENTER_RECOMMEND_GAME");
        CommonParamsHelper.addCommonParams(context,params);
        mMainTaskModle.getGameRecommends(params, new Subscriber<GameRecommendBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mIMainTaskView.showGameRecommendError();
            }

            @Override
            public void onNext(GameRecommendBean recommendBean) {
                // A non-1000 status and a transport error both end in showGameRecommendError.
                if(recommendBean.status == 1000){
                    mIMainTaskView.showGameRecommends(recommendBean);
                }else{
                    mIMainTaskView.showGameRecommendError();
                }
            }
        });
    }

    /**
     * Fire-and-forget: the response and any error are dropped.
     */
    public void adGetReport(HashMap hashMap){
        mMainTaskModle.reportAd(hashMap, new Subscriber<BaseBean>() {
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

    public void gameShareList(HashMap hashMap){
        mMainTaskModle.getGameShareList(hashMap, new Subscriber<RecommendGameListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors toast the generic message and a non-1000 status toasts the server's desc;
                // the view hears only of success.
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(RecommendGameListBean recommendGameListBean) {
                if(recommendGameListBean.status == 1000){
                    mIMainTaskView.showGameShareList(recommendGameListBean);
                }else{
                    ToastUtil2.show(recommendGameListBean.desc);
                }
            }
        });
    }

    public void shareCallBack(HashMap hashMap){
        mMainTaskModle.shareCallBack(hashMap, new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // The view is called for any response whatever its status, while errors are
                // dropped, so onShareSuccess means only that the server answered.
                if(mIMainTaskView != null){
                    mIMainTaskView.onShareSuccess();
                }
            }
        });
    }
}
