/*
 * Turns teenager mode on through TeenagerModel and calls onTeenagerOpened on TeenagerView when the
 * reply carries status 1000. A network error shows the exception message as a toast. Other
 * statuses make no view call.
 */
package cn.lannenia.wlgame.module.accountmanage.present;

import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.module.accountmanage.model.TeenagerModel;
import cn.lannenia.wlgame.module.accountmanage.view.TeenagerView;
import cn.lannenia.wlgame.module.userinfo.bean.TeenAgerBean;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.HashMap;

import rx.Subscriber;

public class TeenagerModlePresent implements BasePresenter {
    TeenagerView iTeenagerModleView;
    TeenagerModel teenagerModle;

    /**
     * The view must already return a usable Context, since the model is built from it here.
     */
    public TeenagerModlePresent(TeenagerView iTeenagerModleView) {
        this.iTeenagerModleView = iTeenagerModleView;
        teenagerModle = new TeenagerModel(iTeenagerModleView.getContext());
    }

    public void adolescentOpen(HashMap map) {
        teenagerModle.adolescentOpen(map, new Subscriber<TeenAgerBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.show(e.getMessage());
            }

            @Override
            public void onNext(TeenAgerBean bean) {
                if(bean.status == 1000){
                    iTeenagerModleView.onTeenagerOpened();
                }
            }
        });
    }


    @Override
    public void clear() {

    }

}
