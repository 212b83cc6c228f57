/*
 * Presenter for the loading screen that fires the init request through LoadingModel and ignores
 * its outcome.
 */
package cn.lannenia.wlgame.module.login.present;

import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.component.base.bean.CommStringBean;
import cn.lannenia.wlgame.module.account.model.LoadingModel;
import cn.lannenia.wlgame.module.account.view.LoadingView2;

import java.util.HashMap;

import rx.Subscriber;

public class LoadingPresent implements BasePresenter {

    LoadingModel loadingModle;

    LoadingView2 iloadingView;

    /**
     * Nothing to release: no receivers are registered and the subscriber is not kept.
     */
    @Override
    public void clear() {

    }

    public LoadingPresent(LoadingView2 iloadingView) {
        this.iloadingView = iloadingView;
        this.loadingModle = new LoadingModel(iloadingView.getContext());
    }

    /**
     * All three callbacks are empty, so success, errors and the returned CommStringBean all go
     * unnoticed by the view.
     */
    public void apiInit(HashMap map) {
        loadingModle.apiInit(map, new Subscriber<CommStringBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(CommStringBean bean) {

            }
        });
    }

}
