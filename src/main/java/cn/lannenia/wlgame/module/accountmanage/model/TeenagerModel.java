/*
 * Sends the request that turns teenager mode on. The caller's parameters go as a POST to
 * ADOLESCENT_OPEN_URL, and the reply is read as TeenAgerBean and delivered through the inherited
 * subscribe.
 */
package cn.lannenia.wlgame.module.accountmanage.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.module.userinfo.bean.TeenAgerBean;

import java.util.HashMap;

import rx.Subscriber;

public class TeenagerModel extends BaseModel{
    public TeenagerModel(Context context) {
        super(context);
    }

    public void adolescentOpen(HashMap params, Subscriber<TeenAgerBean> subscriber) {
        subscribe(ApiClient.getInstance().post(ApiConstants.ADOLESCENT_OPEN_URL, params, TeenAgerBean.class), subscriber);
    }
}
