/*
 * Shows the withdrawal progress screen, with a header that reuses the withdrawal title and a help
 * menu, and a container filled with WithDrawProgressNoDataFragment when the screen is built. The
 * back button finishes the activity, and the menu opens a WithdrawHelpDialog. The layout is bound
 * in onCreate before initView sets the texts and places the fragment.
 */
package cn.lannenia.wlgame.module.withdraw.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.component.dialog.WithdrawHelpDialog;
import cn.lannenia.wlgame.module.wallet.view.WalletBaseView;
import cn.lannenia.wlgame.module.withdraw.present.WithDrawProgressPresent;

public class WithDrawProgressActivity extends BaseMvpActivity<WithDrawProgressPresent, WalletBaseView> implements WalletBaseView {

    //header
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rl_menu)
    ConstraintLayout rlMenu;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected Class<WithDrawProgressPresent> getPresenterClass() {
        return WithDrawProgressPresent.class;
    }

    @Override
    protected Class<WalletBaseView> getViewClass() {
        return WalletBaseView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_progress);
        // Must run before initView, which writes to the bound header views.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.rl_back, R.id.rl_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_menu://提现帮助弹窗
                WithdrawHelpDialog dialog = new WithdrawHelpDialog(this);
                dialog.show();
                break;
        }
    }

    private void initView() {
        tvTitle.setText(R.string.main_mine_txt_tixian);
        tvMenu.setText(R.string.txt_tixian_help);
        //添加无记录的布局
        if (isFinishing()) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag lets the fragment be found later by its simple class name.
        transaction.replace(R.id.fl_container, new WithDrawProgressNoDataFragment(), WithDrawProgressNoDataFragment.class.getSimpleName());
        // The fragment is kept off the back stack, so a back press leaves the screen.
        transaction.disallowAddToBackStack();
        // Commits even after state has been saved, at the cost of the change being lost if that
        // state is restored.
        transaction.commitAllowingStateLoss();
    }
}
