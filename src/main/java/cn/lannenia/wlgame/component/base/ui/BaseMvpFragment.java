package cn.lannenia.wlgame.component.base.ui;

import android.os.Bundle;

import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.base.mvp.view.BaseView;

/**
 * A fragment with a presenter, built in onCreate (once the fragment has its context) from the
 * presenter's constructor taking the view, and cleared in onDestroy.
 */
public abstract class BaseMvpFragment<P extends BasePresenter, V extends BaseView> extends BaseFragment {
    protected P presenter;
    /** The same presenter, under the name some fragments use. */
    protected P mPresenter;

    protected abstract Class<P> getPresenterClass();

    protected abstract Class<V> getViewClass();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = mPresenter = MvpPresenters.create(getPresenterClass(), getViewClass(), this);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.clear();
        }
        super.onDestroy();
    }
}
