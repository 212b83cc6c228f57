/*
 * Loads profile data and uploads an avatar. loadUserInfo and loadActivityAd each wrap one
 * ApiClient request and pass it with the subscriber to BaseModel.call. uploadAvatar chains two
 * requests: a POST for an upload token, then, through TokenToUploadFunc in flatMap, the multipart
 * upload of the file, so the caller's subscriber sees the final ImageUrlBean or the first error
 * from either step.
 */
package cn.lannenia.wlgame.module.profile.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;
import cn.lannenia.wlgame.module.userinfo.bean.ImageUrlBean;
import cn.lannenia.wlgame.module.userinfo.bean.TokenBean;

import java.io.File;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Subscriber;

public class ProfileModel extends BaseModel {

    public ProfileModel(Context context) {
        super(context);
    }

    public void loadUserInfo(HashMap paramsMap, Subscriber<UserInfoBean> subscriber) {
        // User info uses ApiClient.get while the activity ad below uses fetch; both take the
        // caller's params map unchanged.
        Observable<UserInfoBean> observable = ApiClient.getInstance().get(ApiConstants.USER_INFO, paramsMap, UserInfoBean.class);
        call(observable, subscriber);
    }

    public void loadActivityAd(HashMap paramsMap, Subscriber<ActivityAdInfoBean> subscriber) {
        Observable<ActivityAdInfoBean> observable = ApiClient.getInstance().fetch(ApiConstants.ACTIVITY_AD_INFO, paramsMap, ActivityAdInfoBean.class);
        call(observable, subscriber);
    }

    // Requests an upload token first, then uploads the file with it
    public void uploadAvatar(File file, Subscriber<ImageUrlBean> subscriber) {
        HashMap<String, Object> params = new HashMap<>();
        // The token request carries only the common params, added using the context kept by
        // BaseModel.
        CommonParamsHelper.addCommonParams(context, params);
        // The request body is the empty JSON object "{}".
        Observable<TokenBean> token = ApiClient.getInstance().post(ApiConstants.UPLOAD_TOKEN, "{}", params, TokenBean.class);
        // The upload is built from the token response, so the Subscriber passed in receives ImageUrlBean,
        // never TokenBean.
        call(token.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).flatMap(new TokenToUploadFunc(this, file)), subscriber);
    }

}
