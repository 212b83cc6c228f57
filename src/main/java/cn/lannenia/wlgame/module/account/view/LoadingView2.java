package cn.lannenia.wlgame.module.account.view;

import cn.lannenia.wlgame.base.mvp.view.BaseView;

/**
 * View of the loading screen.
 */
public interface LoadingView2 extends BaseView {
    void onInitFinished();
}
