package cn.lannenia.wlgame.base.mvp.presenter;

public interface BasePresenter {
    /**
     * Called when the screen that owns the presenter goes away.
     */
    void clear();
}
