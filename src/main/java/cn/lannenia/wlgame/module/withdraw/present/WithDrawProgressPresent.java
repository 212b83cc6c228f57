/*
 * Presenter holding a WalletBaseView and a WalletModel built from its context; it issues no
 * requests and clear releases nothing.
 */
package cn.lannenia.wlgame.module.withdraw.present;

import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.module.wallet.model.WalletModel;
import cn.lannenia.wlgame.module.wallet.view.WalletBaseView;

public class WithDrawProgressPresent implements BasePresenter {
    WalletBaseView iWithDrawProgressView;
    WalletModel withDrawProgressModle;

    public WithDrawProgressPresent(WalletBaseView walletBaseView) {
        this.iWithDrawProgressView = walletBaseView;
        this.withDrawProgressModle = new WalletModel(walletBaseView.getContext());
    }

    @Override
    public void clear() {
    }
}
