/*
 * Handles the click side of a push notification. dealWithPushMsg reads the extras IntentHelper
 * stored under the str_* keys and sends a click receipt to the push SDK. jump2Activity then
 * reports the message id to the server and opens a screen chosen by the jump type string. An empty
 * type goes to startToMain, which opens the login or main screen depending on whether a token is
 * stored.
 */
package cn.lannenia.wlgame.other.igexin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.lannenia.wlgame.common.event.ActivityTypeEvent;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.component.base.bean.CommStringBean;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.MainActivity;
import cn.lannenia.wlgame.module.common.ui.CommWebViewActivity;
import cn.lannenia.wlgame.module.game.ui.GameDetailActivity;
import cn.lannenia.wlgame.module.gold.ui.DrinkWaterActivity;
import cn.lannenia.wlgame.module.login.ui.LoginActivity;
import cn.lannenia.wlgame.utils.LogUtils;
import cn.lannenia.wlgame.utils.StringUtils;
import cn.lannenia.wlgame.utils.UserInfoHelper;

import com.google.gson.JsonArray;
import com.igexin.sdk.PushManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

public class PushMsgJumpUtil {

  /**
   * Holds the simple name "IntentHelper", which is stored under str_from to mark an intent as
   * coming from a push.
   */
  public final static String FROM_PUSH = IntentHelper.class.getSimpleName();

  public final static String str_messageid = "messageid";
  public final static String str_taskid = "taskid";
  public final static String str_jump_data = "jump_data";
  public final static String str_brz_id = "brz_id";
  public final static String str_firstJumpType = "firstJumpType";
  public final static String str_msg_id = "msg_id";

  public final static String str_from = "from_";
  public final static String str_backJumpType = "backJumpType";
  public final static String str_isIntentFromPush = "isIntentFromPush";
  public final static String str_tag = "tag";
  public final static String str_c_m = "c_m";

  public static void dealWithPushMsg(Context mContext, Intent intent) {
    String messageid = getString(intent, str_messageid, "");

    String taskid = getString(intent, str_taskid, "");

    // The click receipt is sent before any navigation, whatever jump follows.
    PushManager.getInstance().sendFeedbackMessage(mContext, taskid, messageid, PushActionId.click);

    String jump_data = getString(intent, str_jump_data, "");

    String brz_id = getString(intent, str_brz_id, "");

    String firstJumpType = getString(intent, str_firstJumpType, "");

    jump2Activity(mContext, jump_data, firstJumpType, brz_id, messageid);
  }

  public static String getString(Intent intent, String key, String defaultValue) {
    Bundle extras = intent.getExtras();
    // The bundle value is tried first, and getStringExtra only when that value is blank. A blank
    // but non-null value is returned as is; only null becomes defaultValue.
    String value = extras.getString(key);
    if (StringUtils.isBlank(value)) {
      value = intent.getStringExtra(key);
    }

    if (value == null) {
      value = defaultValue;
    }
    return value;

  }

  private static void jump2Activity(final Context mContext, String jump_data, String firstJumpType, String brz_id, String messageid) {

    HashMap<String, Object> params = new HashMap<>();
    // The request body is a JSON array holding just the message id, e.g. ["123"]; the common
    // parameters go into params.
    JsonArray array = new JsonArray();
    array.add(messageid);
    CommonParamsHelper.addCommonParams(mContext, params);
    // 将消息 id 上报服务端，结果只打日志
    ApiClient.getInstance().postJson(ApiConstants.PUSH_MESSAGE, array.toString(), params, CommStringBean.class)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber() {
          @Override
          public void onCompleted() {
            LogUtils.debug("onCompleted");
          }

          @Override
          public void onError(Throwable e) {
            LogUtils.debug("onError");
          }

          @Override
          public void onNext(Object o) {
            LogUtils.debug("onNext");
          }
        });

    // An empty or null type opens the start screen and skips the statistics report.
    if (TextUtils.isEmpty(firstJumpType)) {
      startToMain(mContext);
      return;
    }
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("task_key", firstJumpType + "");
      if (!StringUtils.isBlank(brz_id)) {
        jsonObject.put("game_id", brz_id + "");
      }
      Intent mIntent = new Intent();
      // A type matching no case opens nothing, but the statistics below are still reported.
      switch (firstJumpType) {
        case "DAILY_SIGN":
          startToMain(mContext);
          // The main screen is started first, and then an ActivityTypeEvent is posted through
          // EventBus for its subscribers.
          EventBus.getDefault().post(new ActivityTypeEvent(1, ""));
          break;
        case "NOVICE_TASK_PLAY_GAME_5M":
        case "PLAY_GAME_10M":
        case "PLAY_GAME_30M":
        case "PLAY_GAME_60M":
        case "PLAY_GAME_120M":
        case "WITHDRAW_SUCCESS":
          startToMain(mContext);
          EventBus.getDefault().post(new ActivityTypeEvent(1, ""));
          break;

        case "GUESS_ACTIVITY_START": //竞猜
        case "SCRETCH_CARD_REFRESH": //刮刮卡
        case "INVITE_FRIEND_SUCCESS": //好友助力
          // A blank URL returns before the statistics, so nothing is opened or reported.
          if (StringUtils.isBlank(jump_data)) return;
          CommWebViewActivity.start(mContext, jump_data, true);
          break;

        case "INACTIVE_7": //七日未启动app
        case "KANKAN_REGISTER_COIN": //天天抢金币活动
        case "GOLD_9000": //金币9000
          startToMain(mContext);
          // Here the event carries 0 and "ACTIVITY_TYPE" rather than 1 and an empty string.
          EventBus.getDefault().post(new ActivityTypeEvent(0, "ACTIVITY_TYPE"));
          break;

        case "PLAY_GAME_10M_1": //显示活动
        case "PLAY_GAME_30M_3":
        case "PLAY_GAME_60M_5":
        case "PLAY_GAME_120M_10":
          startToMain(mContext);
          EventBus.getDefault().post(new ActivityTypeEvent(0, "ACTIVITY_TYPE"));
          break;

        case "GAME_PUBLISH"://发布游戏
        case "GAME_RECOMMEND"://推荐游戏
        case "GAME_GOLD_DOUBLE":// 翻番游戏
          // brz_id falls back to an empty string when the extra is missing.
          mIntent.putExtra("gameId", brz_id);
          mIntent.setClass(mContext, GameDetailActivity.class);
          mContext.startActivity(mIntent);
          break;

        case "DAILY_DRINK":
          mContext.startActivity(new Intent(mContext, DrinkWaterActivity.class));
          break;
      }

      //统计数据
      StatisticsReporter.reportEventExtra(mContext, -100, 32, "", jsonObject.toString(), "");

    } catch (Exception e) {
      // Any exception in the block, such as a failed activity start, falls back to the start
      // screen.
      startToMain(mContext);

      e.printStackTrace();
    }
  }

  public static void startToMain(Context mContext) {
    // An empty stored token opens LoginActivity; any other token opens MainActivity.
    if (StringUtils.isEmpty(UserInfoHelper.getInstance(mContext).getToken())) {

      mContext.startActivity(new Intent(mContext, LoginActivity.class));
    } else {
      mContext.startActivity(new Intent(mContext, MainActivity.class));
    }
  }
}
