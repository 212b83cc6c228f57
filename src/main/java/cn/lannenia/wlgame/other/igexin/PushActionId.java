/*
 * Action ids sent with the push SDK's feedback receipts for click and show.
 */
package cn.lannenia.wlgame.other.igexin;

/**
 * @description：ActionId
 */

public interface PushActionId {
  int click = 90004;
  int show = 90005;
}
