package cn.lannenia.wlgame.component.base.ui;

import android.os.Bundle;

import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.base.mvp.view.BaseView;

/**
 * A screen with a presenter: onCreate builds the presenter named by getPresenterClass() through
 * its constructor taking the view type getViewClass(), with this screen as the view; onDestroy
 * clears it.
 */
public abstract class BaseMvpActivity<P extends BasePresenter, V extends BaseView> extends BaseActivity {
    public P presenter;
    /** The same presenter, under the name some screens use. */
    protected P mPresent;

    protected abstract Class<P> getPresenterClass();

    protected abstract Class<V> getViewClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = mPresent = MvpPresenters.create(getPresenterClass(), getViewClass(), this);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.clear();
        }
        super.onDestroy();
    }
}
