/*
 * Runs the settings screen's two requests through SettingModel: fetching one ad slot and logging
 * out. Status 1000 counts as success and calls showAdInfo or onLoginOutSuccess on SettingView. Any
 * ad failure goes to showAdError, while a logout failure only shows a toast.
 */
package cn.lannenia.wlgame.module.accountmanage.present;

import android.content.Context;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.accountmanage.model.SettingModel;
import cn.lannenia.wlgame.module.accountmanage.view.SettingView;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.HashMap;

import rx.Subscriber;

public class SettingPresent implements BasePresenter {
    SettingView iSettingView;
    SettingModel settingModle;

    public SettingPresent(SettingView iSetingView) {
        this.iSettingView = iSetingView;
        settingModle = new SettingModel(iSetingView.getContext());
    }

    public void getAdInfo(Context mCtx) {
        // The fixed slot keys space and position go in first. CommonParamsHelper then adds the
        // shared request parameters to the same map before it is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("space", "DETAIL_PAGE_BOTTOM");
        params.put("position", "1");
        CommonParamsHelper.addCommonParams(mCtx,params);
        settingModle.getAdInfo(params,new Subscriber<ActivityAdInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iSettingView.showAdError();
            }

            @Override
            public void onNext(ActivityAdInfoBean bean) {
                if (bean.status == 1000) {
                    iSettingView.showAdInfo(bean);
                } else {
                    iSettingView.showAdError();
                }
            }
        });
    }


    @Override
    public void clear() {

    }

    /**
     * The caller's map is sent unchanged. Only onLoginOutSuccess signals success, and both error
     * paths surface as toasts.
     */
    public void loginOut(HashMap map,Context mContext) {
        settingModle.loginOut(map, new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(BaseBean bean) {
                if(bean.status == 1000){
                    iSettingView.onLoginOutSuccess();
                }else {
                    ToastUtil2.show(bean.desc);
                }
            }
        });
    }
}
