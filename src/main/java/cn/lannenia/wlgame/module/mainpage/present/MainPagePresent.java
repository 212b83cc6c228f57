/*
 * Presenter for the home page. It requests auth-sign data, the barrage index, the game show, the
 * gold balance and user info through MainPageModel and passes each payload to MainPageView. Every
 * method hands the caller's map and an RxJava Subscriber to the model. A status of 1000 is
 * success, any other status toasts the server's desc, and transport errors toast the generic
 * service-error string. Of the five calls, only the gold-balance call also reports failure to the
 * view.
 */
package cn.lannenia.wlgame.module.mainpage.present;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.utils.DensityUtils;
import cn.lannenia.wlgame.module.main.model.MainPageModel;
import cn.lannenia.wlgame.module.main.view.MainPageView;
import cn.lannenia.wlgame.module.main.bean.AuthSignBean;
import cn.lannenia.wlgame.module.mainpage.bean.BarrageIndexBean;
import cn.lannenia.wlgame.module.main.bean.GameShowBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;

import rx.Subscriber;

import java.util.HashMap;

/**
 * 首页present
 */

public class MainPagePresent implements BasePresenter {
    /**
     * A single model instance serves all five requests; the constructor creates it from the view's
     * Context.
     */
    MainPageModel mainPageModle;
    private MainPageView iMainPagerView;

    public MainPagePresent(MainPageView iMainPagerView) {
        this.iMainPagerView = iMainPagerView;
        // getContext() is called during construction, so the view must already be attached to a
        // Context.
        this.mainPageModle = new MainPageModel(this.iMainPagerView.getContext());
    }

    public void authSign(HashMap hashMap) {
        // The public name authSign forwards to the model's getAuthSign; only the data field
        // reaches the view.
        mainPageModle.getAuthSign(hashMap, new Subscriber<AuthSignBean>() {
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
                    iMainPagerView.showAuthSign(authSignBean.data);
                } else {
                    DensityUtils.showToast(authSignBean.desc);
                }
            }
        });
    }

    public void barrageIndex(HashMap hashMap) {
        mainPageModle.getBarrageIndex(hashMap, new Subscriber<BarrageIndexBean>() {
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

                    // The data field is passed on as-is; a failed status produces only a toast and
                    // no view call.
                    iMainPagerView.showBarrageIndex(barrageIndexBean.data);
                } else {
                    DensityUtils.showToast(barrageIndexBean.desc);
                }
            }
        });
    }

    public void gameShow(HashMap hashMap) {
        mainPageModle.getGameShow(hashMap, new Subscriber<GameShowBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DensityUtils.showToast(R.string.txt_service_error);
            }

            @Override
            public void onNext(GameShowBean gameShowBean) {
                if (gameShowBean.status == 1000) {
                    // As with the barrage index, failure here produces only a toast and leaves the
                    // view without any callback.
                    iMainPagerView.showGameShow(gameShowBean.data);
                } else {
                    DensityUtils.showToast(gameShowBean.desc);
                }
            }
        });
    }

    public void getGoldNumber(HashMap hashMap) {
        mainPageModle.getGoldNumber(hashMap, new Subscriber<GoldNumberBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Here the view is notified before the toast, while the non-1000 branch toasts
                // first; both failure paths end with showGoldNumberError being called.
                iMainPagerView.showGoldNumberError();
                DensityUtils.showToast(R.string.txt_service_error);
            }

            @Override
            public void onNext(GoldNumberBean goldNumberBean) {
                if (goldNumberBean.status == 1000) {
                    iMainPagerView.showGoldNumber(goldNumberBean.data);
                } else {
                    DensityUtils.showToast(goldNumberBean.desc);
                    iMainPagerView.showGoldNumberError();
                }
            }
        });
    }

    public void getUserInfo(HashMap hashMap) {
        mainPageModle.getUserInfo(hashMap, new Subscriber<UserInfoBean>() {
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
                    // A failed user-info fetch only toasts; the view receives no call.
                    iMainPagerView.showUserInfo(userInfoBean.data);
                } else {
                    DensityUtils.showToast(userInfoBean.desc);
                }
            }
        });
    }

    /**
     * Nothing is released here: the view and model references stay held and in-flight subscribers
     * are not unsubscribed.
     */
    @Override
    public void clear() {

    }
}
