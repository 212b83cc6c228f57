package cn.lannenia.wlgame.common.event;

/**
 * Asks the home and task pages to reload gold, sign-in state and user data.
 */
public class RefreshSignEvent {
}
