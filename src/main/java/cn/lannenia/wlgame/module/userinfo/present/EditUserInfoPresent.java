/*
 * Sends the user's profile edits, a bottom-of-page ad request and an avatar upload through a
 * ProfileModel, and reports each outcome to the ProfileView it was built with. The view's
 * getContext must already be usable when the constructor runs, because the model is created from
 * it. Each method builds its request and hands it to the model with an rx Subscriber. That
 * subscriber sends status 1000 replies to a view method and anything else to a toast or to
 * hideLoading. No state is kept between calls beyond the view and model references.
 */
package cn.lannenia.wlgame.module.userinfo.present;

import android.app.Activity;
import android.content.Context;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.WLGameApp;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;
import cn.lannenia.wlgame.module.profile.model.ProfileModel;
import cn.lannenia.wlgame.module.profile.view.ProfileView;
import cn.lannenia.wlgame.module.userinfo.bean.ImageUrlBean;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.utils.ToastUtil2;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import java.io.File;
import java.util.HashMap;

import rx.Subscriber;

public class EditUserInfoPresent implements BasePresenter {

    ProfileView iEditUserInfoView;
    ProfileModel editUserInfoModle;

    public EditUserInfoPresent(ProfileView iEditUserInfoView) {
        this.iEditUserInfoView = iEditUserInfoView;
        editUserInfoModle = new ProfileModel(iEditUserInfoView.getContext());
    }

    /**
     * Reads the uid from UserInfoHelper and refuses to send when the uid is empty, sex is 0 or the
     * nickname is empty. In that case it calls showLoading, which the edit screen uses to show an
     * edit-failed toast. An empty avatar string is still sent.
     */
    public void editUserInfo(Activity activity, String nick_name, int sex, String avatar) {
        String uid = UserInfoHelper.getInstance(WLGameApp.appContext).getUserId();
        if (StringUtils.isEmpty(uid) || sex == 0 || StringUtils.isEmpty(nick_name)) {
            iEditUserInfoView.showLoading();
            return;
        }
        HashMap params = new HashMap<>();
        params.put("uid", uid);
        params.put("sex", sex + "");
        params.put("nick_name", nick_name);
        params.put("avatar", avatar);
        CommonParamsHelper.addCommonParams(activity, params);
        editUserInfoModle.loadUserInfo(params, new Subscriber<UserInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Network or parse failures show a generic service-error toast and never reach the
                // view.
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                // Only status 1000 counts as success; any other status shows the server's own desc
                // text.
                if (userInfoBean.status == 1000) {
                    iEditUserInfoView.showUserInfo(userInfoBean);
                } else {
                    ToastUtil2.show(userInfoBean.desc);
                }
            }
        });
    }

    /**
     * Asks for one ad at space DETAIL_PAGE_BOTTOM, position "1". Success goes to showActivityAd,
     * while an error or a non-1000 status goes to hideLoading.
     */
    public void getAdInfo(Context ctx) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("space", "DETAIL_PAGE_BOTTOM");
        params.put("position", "1");
        CommonParamsHelper.addCommonParams(ctx, params);
        editUserInfoModle.loadActivityAd(params, new Subscriber<ActivityAdInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iEditUserInfoView.hideLoading();
            }

            @Override
            public void onNext(ActivityAdInfoBean adModelBean) {
                if (adModelBean.status == 1000) {
                    iEditUserInfoView.showActivityAd(adModelBean);
                } else {

                    iEditUserInfoView.hideLoading();
                }
            }
        });
    }

    /**
     * Nothing to release here, because no subscription is kept by this presenter.
     */
    @Override
    public void clear() {

    }

    /**
     * Uploads the cropped avatar file. A reply is turned into a full URL by prefixing a fixed
     * host, then passed to showError, which the edit screen uses to display the image and remember
     * it for saving.
     */
    public void uploadImage(File file) {
        editUserInfoModle.uploadAvatar(file, new Subscriber<ImageUrlBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e != null) {
                    // Appending "" turns a null message into the text "null" instead of passing
                    // null to the toast.
                    ToastUtil2.show(e.getMessage() + "");
                }
            }

            @Override
            public void onNext(ImageUrlBean imageUrlBean) {
                iEditUserInfoView.showError("http://img.example" + imageUrlBean.getUrl());
            }
        });
    }
}
