package cn.lannenia.wlgame.core.event;

/**
 * Posted after a drink was checked in, so other screens reload their data.
 */
public class RefreshEvent {
}
