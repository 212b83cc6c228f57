/*
 * Feeds the main page view from MainPageModel. Home-page configuration and the message count are
 * requested with only the shared parameters from CommonParamsHelper, while the version check sends
 * a map the caller builds. Results with status 1000 reach IMainPageView; other outcomes reach an
 * error callback, a toast or nothing, depending on the method.
 */
package cn.lannenia.wlgame.module.main.present;

import android.content.Context;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.module.main.model.MainPageModel;
import cn.lannenia.wlgame.module.home.view.IMainPageView;
import cn.lannenia.wlgame.module.main.bean.HomePageConBean;
import cn.lannenia.wlgame.module.main.bean.MsgCountBean;
import cn.lannenia.wlgame.module.main.bean.UpdateVersionBean;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.HashMap;

import rx.Subscriber;

public class MainPagePresent implements BasePresenter{

    IMainPageView iMainPageView;

    MainPageModel mainPageModle;

    public MainPagePresent(IMainPageView iMainPageView) {
        this.iMainPageView = iMainPageView;
        // The model is built from the view's Context, which must therefore be available at
        // construction.
        this.mainPageModle = new MainPageModel(iMainPageView.getContext());
    }

    @Override
    public void clear() {

    }

    public void homePageConf(Context ctx){
        HashMap<String,Object> params = new HashMap<>();
        // The map starts empty, so the request carries nothing but the common parameters.
        CommonParamsHelper.addCommonParams(ctx, params);
        mainPageModle.getHomePageConf(params, new Subscriber<HomePageConBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iMainPageView.showHomePageError();
            }

            @Override
            public void onNext(HomePageConBean homePageConBean) {
                if(homePageConBean.status == 1000){
                    iMainPageView.showHomePage(homePageConBean);
                }else{
                    iMainPageView.showHomePageError();
                }
            }
        });

    }

    public void getMsgCount(Context ctx){
        HashMap<String,Object> params = new HashMap<>();
        CommonParamsHelper.addCommonParams(ctx, params);
        mainPageModle.getMsgCount(params, new Subscriber<MsgCountBean>() {
            @Override
            public void onCompleted() {

            }

            // Failures of the count request are silent, and a non-1000 status is also ignored, so
            // on any failure the view receives no call at all.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MsgCountBean msgCountBean) {
                if(msgCountBean.status == 1000){
                    iMainPageView.showMsgCount(msgCountBean);
                }
            }
        });
    }

    public void versionCheck(HashMap hashMap){
        mainPageModle.checkVersion(hashMap, new Subscriber<UpdateVersionBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(UpdateVersionBean updateVersionBean) {
                // No status check is made: the bean goes to showVersion whatever its status, so
                // the view must inspect it. Only a transport error produces the service-error
                // toast.
                iMainPageView.showVersion(updateVersionBean);
            }
        });

    }

}
