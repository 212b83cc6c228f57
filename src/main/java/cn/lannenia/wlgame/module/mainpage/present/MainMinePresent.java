/*
 * Presenter for the "mine" page that fetches the friend count, gold balance and user info through
 * MainMineModel and passes the results to MainMineView. Each public method hands the caller's
 * request map and a new RxJava Subscriber to the model. A status of 1000 counts as success and the
 * data field goes to the view. Any other status shows the server's desc as a toast, and a
 * transport error shows the generic service-error string.
 */
package cn.lannenia.wlgame.module.mainpage.present;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.utils.DensityUtils;
import cn.lannenia.wlgame.module.main.model.MainMineModel;
import cn.lannenia.wlgame.module.main.view.MainMineView;
import cn.lannenia.wlgame.module.main.bean.FriendBean;
import cn.lannenia.wlgame.module.main.bean.GoldNumberBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;

import rx.Subscriber;

import java.util.HashMap;

/**
 * 我的页面
 */

public class MainMinePresent implements BasePresenter {
    /**
     * View that receives every result; it is kept for the presenter's whole life because clear()
     * releases nothing.
     */
    MainMineView iMainMineView;
    MainMineModel mainMineModle;

    public MainMinePresent(MainMineView iMainMineView) {
        this.iMainMineView = iMainMineView;
        // The model is built here from the view's Context, so getContext() must already return a
        // usable Context when the presenter is constructed.
        this.mainMineModle = new MainMineModel(this.iMainMineView.getContext());
    }

    public void getFriendCount(HashMap hashMap) {
        mainMineModle.getFriendCount(hashMap, new Subscriber<FriendBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DensityUtils.showToast(R.string.txt_service_error);
            }

            @Override
            public void onNext(FriendBean friendBean) {
                // 1000 is the only status treated as success; friendBean.data is handed to the
                // view unchanged.
                if (friendBean.status == 1000) {
                    iMainMineView.showFriendCount(friendBean.data);
                } else {
                    DensityUtils.showToast(friendBean.desc);
                }
            }
        });
    }

    public void getGoldNumber(HashMap hashMap) {
        mainMineModle.getGoldNumber(hashMap, new Subscriber<GoldNumberBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DensityUtils.showToast(R.string.txt_service_error);
            }

            @Override
            public void onNext(GoldNumberBean goldNumberBean) {
                if (goldNumberBean.status == 1000) {
                    iMainMineView.showGoldNumber(goldNumberBean.data);
                } else {
                    DensityUtils.showToast(goldNumberBean.desc);
                }
            }
        });
    }

    public void getUserInfo(HashMap hashMap) {
        mainMineModle.getUserInfo(hashMap, new Subscriber<UserInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DensityUtils.showToast(R.string.txt_service_error);
                // Only user info also reports failure to the view, both here and in the non-1000
                // branch, so the view learns of it through showUserInfoError and not only through
                // a toast.
                iMainMineView.showUserInfoError();
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                if (userInfoBean.status == 1000) {
                    iMainMineView.showUserInfo(userInfoBean.data);
                } else {
                    iMainMineView.showUserInfoError();
                    DensityUtils.showToast(userInfoBean.desc);
                }
            }
        });
    }

    @Override
    public void clear() {

    }
}
