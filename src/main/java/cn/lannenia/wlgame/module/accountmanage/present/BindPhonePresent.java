/*
 * Drives the bind-phone screen through BindPhoneModel. It checks the phone number format locally,
 * requests an SMS code, submits the binding and can switch teenager mode off. Each network
 * callback treats status 1000 as success and calls the matching BindPhoneView method; any other
 * status toasts the server's desc. A transport error also ends in a toast. The view given to the
 * constructor supplies the model's Context and receives every result.
 */
package cn.lannenia.wlgame.module.accountmanage.present;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.module.accountmanage.model.BindPhoneModel;
import cn.lannenia.wlgame.module.accountmanage.view.BindPhoneView;
import cn.lannenia.wlgame.module.login.bean.CodeBean;
import cn.lannenia.wlgame.module.userinfo.bean.TeenAgerBean;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class BindPhonePresent implements BasePresenter {
    BindPhoneView iBindPhoneView;
    BindPhoneModel bindPhoneModle;

    public BindPhonePresent(BindPhoneView iBindPhoneView) {
        this.iBindPhoneView = iBindPhoneView;
        bindPhoneModle = new BindPhoneModel(iBindPhoneView.getContext());
    }

    /**
     * A network failure and a non-1000 status both end in showCodeError, so the view gets one
     * error callback for either path.
     */
    public void getCodeData(Map params) {
        bindPhoneModle.getCode(params, new Subscriber<CodeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.show(R.string.txt_service_error);
                iBindPhoneView.showCodeError();
            }

            @Override
            public void onNext(CodeBean bean) {
                if (bean.status == 1000) {
                    ToastUtil2.show("短信验证码已发送，请注意查收");
                    iBindPhoneView.showCodeSent();
                } else {
                    ToastUtil2.show(bean.desc);
                    iBindPhoneView.showCodeError();
                }

            }
        });
    }

    /**
     * No request is made here, and setPhoneValid is called on every check with true or false.
     */
    public void isPhoneNumber(String phone) {
        if(StringUtils.isPhoneNumber(phone)){
            iBindPhoneView.setPhoneValid(true);
        }else {
            iBindPhoneView.setPhoneValid(false);
        }
    }

    /**
     * phone is final so the anonymous Subscriber can pass the same number to onPhoneBound once the
     * server returns status 1000. Only the map is sent.
     */
    public void bindPhone(HashMap map,final String phone) {
        bindPhoneModle.bindPhone(map, new Subscriber<BaseBean>() {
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
                    iBindPhoneView.onPhoneBound(phone);
                }else {
                    ToastUtil2.show(bean.desc);
                }
            }
        });
    }

    public void adolescentClose(HashMap map) {
        bindPhoneModle.adolescentClose(map, new Subscriber<TeenAgerBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.show(e.getMessage());
            }

            @Override
            public void onNext(TeenAgerBean bean) {
                if(bean.status == 1000){
                    iBindPhoneView.onTeenagerModeChanged();
                }else {
                    ToastUtil2.show(bean.desc);
                }
            }
        });
    }

    @Override
    public void clear() {

    }

}
