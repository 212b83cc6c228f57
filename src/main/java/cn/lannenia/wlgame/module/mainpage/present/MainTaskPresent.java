/*
 * Presenter for the task page. It loads auth-sign data, the barrage index, the share game list,
 * the gold balance, the task list and user info; it claims daily and novice task rewards; and it
 * reports shares. All requests go through MainTaskModel, with results pushed to MainTaskView. Each
 * method passes the caller's request map and a new RxJava Subscriber to the model. A status of
 * 1000 counts as success and the payload goes to the view; other statuses toast the server's desc,
 * and transport errors toast the generic service-error string. The gold-balance and task-list
 * calls also trigger error callbacks on the view, while shareCallBack handles only replies,
 * guarded by a null check on the view.
 */
package cn.lannenia.wlgame.module.mainpage.present;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.net.bean.EmptyResultBean;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.utils.DensityUtils;
import cn.lannenia.wlgame.module.main.model.MainTaskModel;
import cn.lannenia.wlgame.module.main.view.MainTaskView;
import cn.lannenia.wlgame.module.main.bean.AuthSignBean;
import cn.lannenia.wlgame.module.mainpage.bean.BarrageIndexBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.main.bean.ReciveTaskRewardBean;
import cn.lannenia.wlgame.module.main.bean.RecommendGameListBean;
import cn.lannenia.wlgame.module.main.bean.TaskBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;

import rx.Subscriber;

import java.util.HashMap;

/**
 * 任务页面
 */

public class MainTaskPresent implements BasePresenter {
    /**
     * One model instance carries every request this presenter makes.
     */
    MainTaskModel mainTaskModle;
    /**
     * View that receives all results; only shareCallBack checks it for null before use.
     */
    MainTaskView iMainTaskView;

    public MainTaskPresent(MainTaskView iMainTaskView) {
        this.iMainTaskView = iMainTaskView;
        // The model is built from the view's Context, so the view must supply a valid Context at
        // construction.
        this.mainTaskModle = new MainTaskModel(this.iMainTaskView.getContext());
    }

    public void authSign(HashMap hashMap) {
        mainTaskModle.getAuthSign(hashMap, new Subscriber<AuthSignBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DensityUtils.showToast(R.string.txt_service_error);
            }

            @Override
            public void onNext(AuthSignBean authSignBean) {
                if (authSignBean.status == 1000) {
                    // Only authSignBean.data reaches the view; failures produce just a toast.
                    iMainTaskView.showAuthSign(authSignBean.data);
                } else {
                    DensityUtils.showToast(authSignBean.desc);
                }
            }
        });
    }

    public void barrageIndex(HashMap hashMap) {
        mainTaskModle.getBarrageIndex(hashMap, new Subscriber<BarrageIndexBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DensityUtils.showToast(R.string.txt_service_error);
            }

            @Override
            public void onNext(BarrageIndexBean barrageIndexBean) {
                if (barrageIndexBean.status == 1000) {

                    // The barrage payload is forwarded unchanged; on a failed status the view gets
                    // no call.
                    iMainTaskView.showBarrageIndex(barrageIndexBean.data);
                } else {
                    DensityUtils.showToast(barrageIndexBean.desc);
                }
            }
        });
    }

    public void gameShareList(HashMap hashMap) {
        mainTaskModle.getGameShareList(hashMap, new Subscriber<RecommendGameListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DensityUtils.showToast(R.string.txt_service_error);
            }

            @Override
            public void onNext(RecommendGameListBean recommendGameListBean) {
                if (recommendGameListBean.status == 1000) {
                    // The whole RecommendGameListBean is passed, not just its data field, so the
                    // view reads the list out itself.
                    iMainTaskView.showGameShareList(recommendGameListBean);
                } else {
                    DensityUtils.showToast(recommendGameListBean.desc);

                }
            }
        });
    }

    public void getGoldNumber(HashMap hashMap) {
        mainTaskModle.getGoldNumber(hashMap, new Subscriber<GoldNumberBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Transport errors notify the view before toasting; the non-1000 branch toasts
                // first and then calls showGoldNumberError, so both failure paths reach the view.
                iMainTaskView.showGoldNumberError();
                DensityUtils.showToast(R.string.txt_service_error);
            }

            @Override
            public void onNext(GoldNumberBean goldNumberBean) {
                if (goldNumberBean.status == 1000) {
                    iMainTaskView.showGoldNumber(goldNumberBean.data);
                } else {
                    DensityUtils.showToast(goldNumberBean.desc);
                    iMainTaskView.showGoldNumberError();
                }
            }
        });
    }

    public void getTaskList(HashMap hashMap) {
        mainTaskModle.getTaskList(hashMap, new Subscriber<TaskBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Both failure paths call showTaskListError before the toast, so the view hears of
                // the failure in the same order either way.
                iMainTaskView.showTaskListError();
                DensityUtils.showToast(R.string.txt_service_error);
            }

            @Override
            public void onNext(TaskBean taskBean) {
                if (taskBean.status == 1000) {
                    // The full TaskBean goes to the view rather than its data field.
                    iMainTaskView.showTaskList(taskBean);
                } else {
                    iMainTaskView.showTaskListError();
                    DensityUtils.showToast(taskBean.desc);
                }
            }
        });
    }

    public void getUserInfo(HashMap hashMap) {
        mainTaskModle.getUserInfo(hashMap, new Subscriber<UserInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DensityUtils.showToast(R.string.txt_service_error);
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                if (userInfoBean.status == 1000) {
                    // User-info failures only toast here; the view receives no error callback.
                    iMainTaskView.showUserInfo(userInfoBean.data);
                } else {
                    DensityUtils.showToast(userInfoBean.desc);
                }
            }
        });
    }

    /**
     * Daily and novice claims share the ReciveTaskRewardBean response type and differ only in the
     * model method and the view callback, showReciveDaily or showReciveNovice.
     */
    public void reciveDaily(HashMap hashMap) {
        mainTaskModle.reciveDaily(hashMap, new Subscriber<ReciveTaskRewardBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DensityUtils.showToast(R.string.txt_service_error);
            }

            @Override
            public void onNext(ReciveTaskRewardBean reciveTaskRewardBean) {
                if (reciveTaskRewardBean.status == 1000) {
                    // The whole reward bean is handed to the view on success; any other status
                    // only toasts desc.
                    iMainTaskView.showReciveDaily(reciveTaskRewardBean);
                } else {
                    DensityUtils.showToast(reciveTaskRewardBean.desc);
                }
            }
        });
    }

    public void reciveNovice(HashMap hashMap) {
        mainTaskModle.reciveNovice(hashMap, new Subscriber<ReciveTaskRewardBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DensityUtils.showToast(R.string.txt_service_error);
            }

            @Override
            public void onNext(ReciveTaskRewardBean reciveTaskRewardBean) {
                if (reciveTaskRewardBean.status == 1000) {
                    iMainTaskView.showReciveNovice(reciveTaskRewardBean);
                } else {
                    DensityUtils.showToast(reciveTaskRewardBean.desc);
                }
            }
        });
    }

    public void shareCallBack(HashMap hashMap) {
        // onError is empty, so a failed share report is dropped without a toast or a view call.
        mainTaskModle.shareCallBack(hashMap, new Subscriber<EmptyResultBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(EmptyResultBean emptyResultBean) {
                // onShareCallBack fires for any reply without checking status, and only when the
                // view reference is non-null.
                if (iMainTaskView != null) {
                    iMainTaskView.onShareCallBack();
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * No cleanup is done: the view and model references remain and running subscribers are left
     * subscribed.
     */
    @Override
    public void clear() {

    }
}
