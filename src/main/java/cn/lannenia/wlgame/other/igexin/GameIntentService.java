/*
 * Receives callbacks from the push SDK's intent service and acts on only two of them. A
 * pass-through message payload is decoded to text and handed to
 * IntentHelper.handlerMsgFromServerPush, which shows a notification. The client id is stored in
 * PushParamStore. The remaining callbacks are empty.
 */
package cn.lannenia.wlgame.other.igexin;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.lannenia.wlgame.core.push.PushParamStore;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 获取透传后台回复的消息，支持获取自定义消息(透传)、指令消息(绑定别名和标签等)、系统消息
 */
public class GameIntentService extends GTIntentService {

  @Override
  public void onReceiveServicePid(Context context, int pid) {

  }

  //透传
  @Override
  public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    String taskId = msg.getTaskId();
    String messageId = msg.getMessageId();
    byte[] payload = msg.getPayload();
    if (payload != null) {
      // Bytes decode with the platform default charset, which is UTF-8 on Android.
      String data = new String(payload);
      if (TextUtils.isEmpty(data)) return;
      try {
        // Any exception is caught so that a malformed payload cannot crash the service.
        IntentHelper.handlerMsgFromServerPush(context, data, messageId, taskId);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }

  //cid
  @Override
  public void onReceiveClientId(Context context, String clientid) {
    Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    // Stored under the key "clientid"; readers must use the same key.
    PushParamStore.save("clientid", clientid);
  }


  //cm
  @Override
  public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
  }

  //上下线
  @Override
  public void onReceiveOnlineState(Context context, boolean online) {

  }

  @Override
  public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
  }

  @Override
  public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

  }
}
