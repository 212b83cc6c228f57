/*
 * Issues the message requests. The list is fetched with a GET and read as CommStringBean, so the
 * presenter can parse the raw data string itself. A second call targets AUTH_MSG_URL for a single
 * message.
 */
package cn.lannenia.wlgame.module.accountmanage.model;

import android.content.Context;

import cn.lannenia.wlgame.base.mvp.model.BaseModel;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.component.base.bean.CommStringBean;

import java.util.Map;

import rx.Subscriber;

public class MessageModel extends BaseModel{
    public MessageModel(Context context) {
        super(context);
    }

    public void getMessageList(Map<String, Object> map, Subscriber<CommStringBean> subscriber) {
        subscribe(ApiClient.getInstance().get(ApiConstants.MESSAGE_LIST_URL, map, CommStringBean.class), subscriber);
    }

    /**
     * msgId is handed to ApiClient.requestWithId beside the endpoint and map, and how it is placed
     * in the request is left to that client.
     */
    public void authMsg(Map<String, Object> map, String msgId, Subscriber<CommStringBean> subscriber) {
        subscribe(ApiClient.getInstance().requestWithId(ApiConstants.AUTH_MSG_URL, msgId, map, CommStringBean.class), subscriber);
    }
}
