/*
 * Screen contract for withdrawal: showing and hiding loading, displaying the withdrawal list items
 * and the GoldNumberBean.GoldNumber value, which are inner types of the reply beans, plus separate
 * callbacks for errors and plain messages.
 */
package cn.lannenia.wlgame.module.wallet.view;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.withdraw.bean.WithDrawListBean;

import java.util.ArrayList;

public interface WithdrawView extends BaseView {

    @Override
    Context getContext();

    void showLoading2();

    void hideLoading();

    void showWithdrawList(ArrayList<WithDrawListBean.WithDrawListItem> response);

    void showGoldNumber(GoldNumberBean.GoldNumber number);

    void showError(String errorMessage);

    void showMessage(String msg);
}
