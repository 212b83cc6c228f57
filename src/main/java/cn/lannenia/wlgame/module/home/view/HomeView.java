/*
 * View contract for the home screen; it redeclares BaseView's getContext and adds nothing else.
 */
package cn.lannenia.wlgame.module.home.view;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.view.BaseView;

public interface HomeView extends BaseView {

    @Override
    Context getContext();

}
