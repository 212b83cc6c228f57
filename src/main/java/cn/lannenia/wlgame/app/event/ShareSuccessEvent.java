package cn.lannenia.wlgame.app.event;

/**
 * Posted when a share has gone through, so the task page reports it.
 */
public class ShareSuccessEvent {
}
