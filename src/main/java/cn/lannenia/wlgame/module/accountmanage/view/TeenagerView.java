/*
 * Single success callback for turning teenager mode on, plus the Context the presenter needs.
 */
package cn.lannenia.wlgame.module.accountmanage.view;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.view.BaseView;

public interface TeenagerView extends BaseView {

    /**
     * 青少年模式开启成功
     */
    void onTeenagerOpened();

    @Override
    Context getContext();
}
