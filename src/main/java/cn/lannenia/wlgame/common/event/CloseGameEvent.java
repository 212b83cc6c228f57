package cn.lannenia.wlgame.common.event;

/**
 * Posted when the player leaves a game from one of its reward dialogs.
 */
public class CloseGameEvent {
}
