/*
 * Callbacks BindPhonePresent uses to report phone validation, SMS code results, a successful
 * binding and a teenager mode change. It also supplies the Context its model is built from.
 */
package cn.lannenia.wlgame.module.accountmanage.view;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.view.BaseView;

public interface BindPhoneView extends BaseView {

    /**
     * 绑定手机号成功
     */
    void onPhoneBound(String mPhone);

    void showCodeSent();
    void showCodeError();
    void onTeenagerModeChanged();
    @Override
    Context getContext();


    void setPhoneValid(boolean phoneValid);
}
