/*
 * Turns a pass-through push payload into a system notification, and separately routes third-party
 * push clicks. handlerMsgFromServerPush parses the JSON into a PushModel, may download a small
 * large-icon bitmap synchronously, and then calls showNotification. showNotification builds a
 * PendingIntent to LoadingActivity carrying the ids and jump data, posts the notification, and
 * sends a show receipt to the push SDK. The static sLastNotification is shared between calls so
 * that a burst of notifications stays quiet. clickThirdPush skips the notification and starts
 * LoadingActivity directly.
 */
package cn.lannenia.wlgame.other.igexin;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.login.ui.LoadingActivity;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.utils.ToastUtil2;

import com.igexin.sdk.PushManager;
import com.weli.baselib.util.GsonUtils;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * 透传数据的处理
 */

public class IntentHelper {
  /**
   * Time in milliseconds of the last posted notification; it starts at 0, so the first
   * notification is never treated as part of a burst.
   */
  private static long sLastNotification;

  private static Notification buildNotification(Context context, String title,
                                               String content, PendingIntent pendingIntent, Bitmap bitmap, long showTime) {
    NotificationCompat.Builder builder = getDefaultNotificationBuilder(context);
    builder.setContentTitle(title)
        .setContentText(content)
        .setSmallIcon(ToastUtil2.getNotificationIcon())
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)//点击后取消
        .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
        .setLargeIcon(bitmap);

    Calendar calendar = Calendar.getInstance();
    // Between 21:00 and 06:59 local time only the light is used; e.g. at 22:30 the hour is 22, so
    // there is no sound or vibration.
    if (calendar.get(Calendar.HOUR_OF_DAY) < 7 || calendar.get(Calendar.HOUR_OF_DAY) >= 21) {
      builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
    } else {
      builder.setVisibility(Notification.VISIBILITY_PUBLIC)
          .setPriority(Notification.PRIORITY_MAX)
          .setDefaults(Notification.DEFAULT_ALL);
    }

    // A notification within 5000 ms of the previous one drops back to lights only, even by day;
    // e.g. previous at t=1000 and this at t=4000 gives 3000, which is quiet.
    if (showTime - sLastNotification <= 5 * 1000) {
      builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
    }

    return builder.build();
  }

  /**
   * 建立一个pending
   */
  private static PendingIntent buildPendingIntent(Context context, String messageId, String taskId, PushModel serverModel, long time) {
    Intent intent = new Intent(context, LoadingActivity.class);

    // These keys match the ones PushMsgJumpUtil.getString reads back on click; appending "" turns
    // a null id into the text "null".
    intent.putExtra(PushMsgJumpUtil.str_messageid, messageId + "");
    intent.putExtra(PushMsgJumpUtil.str_taskid, taskId + "");
    intent.putExtra(PushMsgJumpUtil.str_jump_data, serverModel == null ? "" : serverModel.getAction_url() + "");
    intent.putExtra(PushMsgJumpUtil.str_brz_id, serverModel == null ? "" : serverModel.getBizId() + "");
    intent.putExtra(PushMsgJumpUtil.str_firstJumpType, serverModel == null ? "" : serverModel.getBiz_type() + "");

    // Statistics are reported here, when the notification is shown, not when it is clicked.
    tongji(context, serverModel);

    intent.putExtra(PushMsgJumpUtil.str_from, PushMsgJumpUtil.FROM_PUSH);
    // A distinct action per show time keeps the intents from comparing equal, so
    // FLAG_UPDATE_CURRENT with request code 0 does not overwrite the extras of an earlier
    // notification still in the tray.
    intent.setAction("push_" + time);

    return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  public static void clickThirdPush(Context mContext, String content, String messageid, String taskid) {
    PushModel serverModel = GsonUtils.fromJson(content, PushModel.class);

    if (serverModel == null) return;

    Intent intent = new Intent(mContext, LoadingActivity.class);
    intent.putExtra(PushMsgJumpUtil.str_messageid, messageid);
    intent.putExtra(PushMsgJumpUtil.str_taskid, taskid);
    intent.putExtra(PushMsgJumpUtil.str_jump_data, serverModel.getAction_url());
    intent.putExtra(PushMsgJumpUtil.str_msg_id, serverModel.getMsg_id());
    intent.putExtra(PushMsgJumpUtil.str_from, PushMsgJumpUtil.FROM_PUSH);
    intent.setAction("push_" + System.currentTimeMillis());
    // NEW_TASK is required because the context may not be an Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    mContext.startActivity(intent);
  }

  public static NotificationCompat.Builder getDefaultNotificationBuilder(Context context) {
    NotificationManager notificationManager = (NotificationManager) context
        .getSystemService(Context.NOTIFICATION_SERVICE);
    NotificationCompat.Builder builder;

    // On Android O and later a notification needs a channel; calling createNotificationChannel
    // again with the id "default" keeps one channel rather than adding another.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      String channelId = "default";
      String channelName = "示例应用";
      NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
      channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
      builder = new NotificationCompat.Builder(context, channelId);
      notificationManager.createNotificationChannel(channel);
    } else {
      builder = new NotificationCompat.Builder(context, "default");
    }

    return builder;
  }

  private static int getPushMsgNotificationId(Context context, int notificationId) {
    // Ids count downward from -90000; e.g. if SpNotificationIds returns 3, the id is -90003.
    return ENotificationIds.base_notification_bar - SpNotificationIds.getInstance(context).getNewtNotificationIds(notificationId);
  }

  public static void handlerMsgFromServerPush(final Context mContext, String content, String messageid, String taskid) {
    PushModel serverModel = GsonUtils.parseObject(content, PushModel.class);
    if (serverModel == null) return;

    String imageUrl = serverModel.getImage_url();

    // No icon is downloaded when there is no image URL, or on a device whose brand is xiaomi in
    // any letter case.
    if (TextUtils.isEmpty(imageUrl) || android.os.Build.BRAND.equalsIgnoreCase("xiaomi")) {
      showNotification(mContext, messageid, taskid, serverModel, null);
      return;
    }


    try {
      int size = ToastUtil2.dip2px(mContext, 20.0F);
      Bitmap bitmap = DownImage.getBitmap(mContext.getApplicationContext(), imageUrl, size, size);
      // A missing or recycled bitmap, or any exception below, still shows the notification, only
      // without a large icon.
      if (bitmap == null || bitmap.isRecycled()) {
        showNotification(mContext, messageid, taskid, serverModel, null);
      } else {
        showNotification(mContext, messageid, taskid, serverModel, bitmap);
      }
    } catch (Exception e) {
      e.printStackTrace();
      showNotification(mContext, messageid, taskid, serverModel, null);
    }

  }

  private static void showNotification(Context mContext, String messageid, String taskid, PushModel serverModel, Bitmap bitmap) {
    if (serverModel == null) return;
    String activityName = serverModel.getTitle();
    String content = serverModel.getContent();
    //消息ID
    int notificationId = getPushMsgNotificationId(mContext, -1);

    // An empty title falls back to the app name.
    if (TextUtils.isEmpty(activityName)) {
      activityName = mContext.getString(R.string.app_name);
    }

    long showTime = System.currentTimeMillis();

    Notification notification = buildNotification(mContext, activityName, content,
        buildPendingIntent(mContext, messageid, taskid, serverModel, showTime), bitmap, showTime);

    // Updated only after building, so the 5-second check compares against the previous
    // notification.
    sLastNotification = showTime;
    NotificationManager mNotificationManager = (NotificationManager) mContext
        .getSystemService(Context.NOTIFICATION_SERVICE);
    mNotificationManager.notify(notificationId, notification);
    //推送通道:展示时回执
    PushManager.getInstance().sendFeedbackMessage(mContext, taskid, messageid, PushActionId.show);
  }

  /**
   * 服务端推送统计
   */
  private static void tongji(Context mContext, PushModel serverModel) {
    // task_key is biz_type, and game_id is added only when bizId is not blank; any failure skips
    // the report silently.
    if (serverModel == null) return;

    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("task_key", serverModel.getBiz_type() + "");
      if (!StringUtils.isBlank(serverModel.getBizId())) {
        jsonObject.put("game_id", serverModel.getBizId() + "");
      }
      StatisticsReporter.reportEvent(mContext, -100, 32, "", jsonObject.toString());
    } catch (Exception e) {

      return;
    }
  }
}
