package cn.lannenia.wlgame.common.event;

/**
 * Posted by a home page tab when its list has loaded, so the home page ends its pull-to-refresh.
 */
public class RefreshCompleteEvent {
}
