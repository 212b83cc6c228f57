/*
 * Screen contract for the profile page: a loading indicator pair, display of the user info and
 * activity ad replies loaded by ProfileModel, and an error message.
 */
package cn.lannenia.wlgame.module.profile.view;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.view.BaseView;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;

public interface ProfileView extends BaseView {

    @Override
    Context getContext();

    void showLoading();

    void hideLoading();

    void showUserInfo(UserInfoBean userInfoBean);

    void showActivityAd(ActivityAdInfoBean adBean);

    void showError(String errorMessage);
}
