/*
 * Fetches gold flow records through GoldDetailModel and hands the result to GoldDetailView. A
 * status of 1000 passes the whole GoldDetailBean to showGoldDetail. Any other status toasts the
 * reply's desc, and a network error toasts a service-error string. In both of those cases
 * onGoldFlowsFailed is called afterwards, so the view hears about every failure.
 */
package cn.lannenia.wlgame.module.gold.present;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.module.goldtask.model.GoldDetailModel;
import cn.lannenia.wlgame.module.goldtask.view.GoldDetailView;
import cn.lannenia.wlgame.module.gold.bean.GoldDetailBean;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.HashMap;

import rx.Subscriber;

public class GoldDetailPresent implements BasePresenter {
    /**
     * Built from the view's context, so the view must supply one at construction.
     */
    GoldDetailModel goldDetailModle;
    GoldDetailView iGoldDetailView;

    public GoldDetailPresent(GoldDetailView iGoldDetailView) {
        this.iGoldDetailView = iGoldDetailView;
        goldDetailModle = new GoldDetailModel(iGoldDetailView.getContext());
    }

    @Override
    public void clear() {

    }

    /**
     * body is passed through unchanged, so the caller supplies every request field.
     */
    public void getGoldFlows(HashMap body) {
        goldDetailModle.getGoldFlows(body, new Subscriber<GoldDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.showToastRes(R.string.txt_service_error);
                iGoldDetailView.onGoldFlowsFailed();
            }

            @Override
            public void onNext(GoldDetailBean goldDetailBean) {
                if (goldDetailBean.status == 1000) {

                    iGoldDetailView.showGoldDetail(goldDetailBean);
                } else {
                    ToastUtil2.showToast(goldDetailBean.desc);
                    iGoldDetailView.onGoldFlowsFailed();
                }
            }
        });
    }
}
