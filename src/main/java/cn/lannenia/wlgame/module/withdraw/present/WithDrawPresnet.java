/*
 * Presenter for the withdrawal screen that forwards four requests to WalletWithdrawModel and
 * routes each reply to a WithdrawView. Every call has the same shape: an Rx Subscriber ignores
 * completion, shows the service error string on failure, and on a reply compares status with 1000
 * to choose between a view method and the server's desc. Callers build the parameter maps; this
 * class adds nothing to them, and clear has nothing to release.
 */
package cn.lannenia.wlgame.module.withdraw.present;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.wallet.model.WalletWithdrawModel;
import cn.lannenia.wlgame.module.wallet.view.WithdrawView;
import cn.lannenia.wlgame.module.withdraw.bean.WithDrawCheckBean;
import cn.lannenia.wlgame.module.withdraw.bean.WithDrawListBean;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.HashMap;

import rx.Subscriber;

public class WithDrawPresnet implements BasePresenter {
    WithdrawView iWithDrawView;
    WalletWithdrawModel withDrawModle;

    public WithDrawPresnet(WithdrawView withdrawView) {
        this.iWithDrawView = withdrawView;
        this.withDrawModle = new WalletWithdrawModel(withdrawView.getContext());
    }

    @Override
    public void clear() {
    }

    /**
     * Status 1000 passes data to showGoldNumber; otherwise desc is toasted and the view is not
     * told.
     */
    public void getGoldNumber(HashMap hashMap) {
        this.withDrawModle.fetchGoldNumber(hashMap, new Subscriber<GoldNumberBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                ToastUtil2.showToastRes(R.string.txt_service_error);
            }

            @Override
            public void onNext(GoldNumberBean goldNumberBean) {
                if (goldNumberBean.status == 1000) {
                    WithDrawPresnet.this.iWithDrawView.showGoldNumber(goldNumberBean.data);
                } else {
                    ToastUtil2.showToast(goldNumberBean.desc);
                }
            }
        });
    }

    /**
     * Unlike the other calls, a reply other than 1000 goes to the view's showError instead of a
     * toast, leaving the view to present it.
     */
    public void withDrawCheck(HashMap hashMap) {
        this.withDrawModle.checkWithdraw(hashMap, new Subscriber<WithDrawCheckBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                ToastUtil2.showToastRes(R.string.txt_service_error);
            }

            @Override
            public void onNext(WithDrawCheckBean withDrawCheckBean) {
                if (withDrawCheckBean.status == 1000) {
                    WithDrawPresnet.this.iWithDrawView.showMessage(withDrawCheckBean.data);
                } else {
                    WithDrawPresnet.this.iWithDrawView.showError(withDrawCheckBean.desc);
                }
            }
        });
    }

    /**
     * body is passed to submitWithdraw beside the map; on status 1000 the view only gets
     * showLoading2, with no payload.
     */
    public void withDrawOrders(HashMap hashMap, String body) {
        this.withDrawModle.submitWithdraw(hashMap, body, new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                ToastUtil2.showToastRes(R.string.txt_service_error);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.status == 1000) {
                    WithDrawPresnet.this.iWithDrawView.showLoading2();
                } else {
                    ToastUtil2.showToast(baseBean.desc);
                }
            }
        });
    }

    /**
     * The only request that calls hideLoading, on error and on a status other than 1000; on
     * success only showWithdrawList is called.
     */
    public void withDrawProDucts(HashMap hashMap) {
        this.withDrawModle.fetchWithdrawList(hashMap, new Subscriber<WithDrawListBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                WithDrawPresnet.this.iWithDrawView.hideLoading();
                ToastUtil2.showToastRes(R.string.txt_service_error);
            }

            @Override
            public void onNext(WithDrawListBean withDrawListBean) {
                if (withDrawListBean.status == 1000) {
                    WithDrawPresnet.this.iWithDrawView.showWithdrawList(withDrawListBean.data);
                } else {
                    ToastUtil2.showToast(withDrawListBean.desc);
                    WithDrawPresnet.this.iWithDrawView.hideLoading();
                }
            }
        });
    }
}
