/*
 * Loads the message list and turns it into typed items for MessageView. getMessageList sends the
 * request through MessageModel. On status 1000, parseJson turns the raw data string into a
 * BigImageMessage, ImageMessage or LogoMessage per entry, filling the shared fields through
 * bindData, and the list goes to showMessageList. A network error or any other status calls
 * showMessageError. authMsg only forwards to the model with the caller's own Subscriber.
 */
package cn.lannenia.wlgame.module.accountmanage.present;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.component.base.bean.CommStringBean;
import cn.lannenia.wlgame.module.message.bean.BigImageMessage;
import cn.lannenia.wlgame.module.message.bean.ImageMessage;
import cn.lannenia.wlgame.module.message.bean.LogoMessage;
import cn.lannenia.wlgame.module.message.bean.MessageItem;
import cn.lannenia.wlgame.module.accountmanage.model.MessageModel;
import cn.lannenia.wlgame.module.accountmanage.view.MessageView;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class MessagePresent implements BasePresenter {
    MessageView iMessageView;
    MessageModel messageModel;

    public MessagePresent(MessageView iMessageView) {
        this.iMessageView = iMessageView;
        messageModel = new MessageModel(iMessageView.getContext());
    }

    public void getMessageList(HashMap map) {
        messageModel.getMessageList(map, new Subscriber<CommStringBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iMessageView.showMessageError();
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(CommStringBean bean) {
                // A null bean is dropped without calling either view method, so the view keeps
                // whatever it was showing.
                if (bean != null) {
                    if (bean.status == 1000) {
                        ArrayList messageItems = parseJson(bean.data);
                        iMessageView.showMessageList(messageItems);
                    } else {
                        iMessageView.showMessageError();
                    }
                }
            }
        });
    }

    /**
     * 将消息列表数据解析为大图、图片或logo消息
     */
    private ArrayList parseJson(String data) {
        // Each entry takes the first type that matches. A non-empty big_content_image_url wins,
        // then a non-empty content_image_url, and anything else becomes a LogoMessage. Example:
        // big_content_image_url "" with content_image_url "a.png" skips the first branch and
        // becomes an ImageMessage.
        ArrayList arrayList = new ArrayList();
        try {
            JSONObject mJson = new JSONObject(data);
            // Without a data_list key the method returns an empty list instead of failing.
            if (mJson.has("data_list")) {
                JSONArray jsonArray = mJson.optJSONArray("data_list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    if (jsonObject.has("big_content_image_url")) {
                        if (!StringUtils.isEmpty(jsonObject.optString("big_content_image_url"))) {
                            //大图
                            BigImageMessage bigImageMessage = new BigImageMessage();
                            bigImageMessage.setBigImageUrl(jsonObject.optString("big_content_image_url"));
                            //基本信息
                            bindData(bigImageMessage, jsonObject);
                            arrayList.add(bigImageMessage);
                            // continue stops the entry from also falling into the image or logo
                            // branch below.
                            continue;
                        }
                    }
                    if (jsonObject.has("content_image_url")) {
                        if (!StringUtils.isEmpty(jsonObject.optString("content_image_url"))) {
                            //图
                            ImageMessage imageMessage = new ImageMessage();
                            imageMessage.setImageUrl(jsonObject.optString("content_image_url"));
                            //基本信息
                            bindData(imageMessage, jsonObject);
                            arrayList.add(imageMessage);
                            continue;
                        }
                    }
                    //logo
                    LogoMessage logoMessage = new LogoMessage();
                    // optString yields an empty string when logo_url is absent, so the logo URL is
                    // not null for a missing key.
                    logoMessage.setLogoUrl(jsonObject.optString("logo_url"));
                    //基本信息
                    bindData(logoMessage, jsonObject);
                    arrayList.add(logoMessage);


                }
            }


        } catch (JSONException e) {
            // A parse error stops the loop but keeps the entries already added. If the item at
            // index 3 is not an object, items 0 to 2 are still returned. Invalid top-level JSON
            // returns an empty list.
            e.printStackTrace();
        }

        return arrayList;
    }

    /**
     * Copies the shared fields onto any message subtype. Missing string fields are set to an empty
     * string. msg_type, msg_status and create_time are left at 0 when absent, and optInt/optLong
     * also fall back to 0 when the value is not numeric.
     */
    private void bindData(MessageItem messageItem, JSONObject jsonObject) {
        if (jsonObject.has("msg_id")) {
            messageItem.setMsgId(jsonObject.optString("msg_id"));
        } else
            messageItem.setMsgId("");
        if (jsonObject.has("msg_type")) {
            messageItem.setMsgType(jsonObject.optInt("msg_type", 0));
        }
        if (jsonObject.has("title")) {
            messageItem.setTitle(jsonObject.optString("title"));
        } else
            messageItem.setTitle("");
        if (jsonObject.has("content")) {
            messageItem.setContent(jsonObject.optString("content"));
        } else
            messageItem.setContent("");
        if (jsonObject.has("action_url")) {
            messageItem.setActionUrl(jsonObject.optString("action_url"));
        } else
            messageItem.setActionUrl("");
        if (jsonObject.has("msg_status")) {
            messageItem.setMsgStatus(jsonObject.optInt("msg_status", 0));
        }
        if (jsonObject.has("biz_type")) {
            messageItem.setBizType(jsonObject.optString("biz_type"));
        } else
            messageItem.setBizType("");
        if (jsonObject.has("create_time")) {
            messageItem.setCreateTime(jsonObject.optLong("create_time", 0));
        }
        if (jsonObject.has("biz_id")) {
            messageItem.setBizId(jsonObject.optString("biz_id"));
        } else
            messageItem.setBizId("");
    }


    /**
     * The caller supplies the Subscriber, so unlike getMessageList no status check or view update
     * happens here.
     */
    public void authMsg(HashMap params, String msgId, Subscriber<CommStringBean> subscriber) {
        messageModel.authMsg(params, msgId,subscriber);
    }

    @Override
    public void clear() {

    }

}
