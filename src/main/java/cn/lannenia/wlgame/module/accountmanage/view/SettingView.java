/*
 * Receives ad results and logout success from SettingPresent and supplies the Context used to
 * build its model.
 */
package cn.lannenia.wlgame.module.accountmanage.view;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;

public interface SettingView extends BaseView {

    void showAdInfo(ActivityAdInfoBean mbean);

    void showAdError();
    /**
     * 退出登录成功
     */
    void onLoginOutSuccess();
    @Override
    Context getContext();
}
