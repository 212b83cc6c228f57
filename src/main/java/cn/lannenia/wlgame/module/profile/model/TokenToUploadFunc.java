package cn.lannenia.wlgame.module.profile.model;

import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.module.userinfo.bean.ImageUrlBean;
import cn.lannenia.wlgame.module.userinfo.bean.TokenBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import rx.functions.Func1;
import rx.Observable;

/**
 * Turns the upload token response into the multipart upload of the file.
 */
class TokenToUploadFunc implements Func1<TokenBean, Observable<ImageUrlBean>> {
    final ProfileModel owner;
    /**
     * The file handed over by ProfileModel.uploadAvatar; this is the file that gets uploaded.
     */
    final File file;

    TokenToUploadFunc(ProfileModel owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public Observable<ImageUrlBean> call(TokenBean tokenBean) {
        // Without token data there is no bucket, policy or signature to build the upload from, so
        // the upload fails with the server's desc.
        if (tokenBean == null || tokenBean.getData() == null) {
            return Observable.error(new IllegalStateException(tokenBean == null ? "上传失败" : tokenBean.getDesc()));
        }
        List<MultipartBody.Part> params = new ArrayList<>();
        // The bucket itself only goes into the URL.
        MultipartBody.Part policy = MultipartBody.Part.createFormData("policy", tokenBean.getData().getPolicy());
        // Parts go out in list order: authorization first, then policy.
        params.add(MultipartBody.Part.createFormData("authorization", tokenBean.getData().getSignature()));
        params.add(policy);
        // The bucket name is appended with no separator. A host ending in "/" plus bucket "b1"
        // gives host + "b1", so UPLOAD_HOST must end where the bucket path starts.
        return ApiClient.getInstance().upload(ApiConstants.UPLOAD_HOST + tokenBean.getData().getBucket(), file, params, ImageUrlBean.class);
    }
}
