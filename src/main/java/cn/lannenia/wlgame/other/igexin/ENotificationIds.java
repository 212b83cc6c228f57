/*
 * Base from which IntentHelper subtracts to derive push notification ids.
 */
package cn.lannenia.wlgame.other.igexin;

public interface ENotificationIds {
  int base_notification_bar = -90000;
}
