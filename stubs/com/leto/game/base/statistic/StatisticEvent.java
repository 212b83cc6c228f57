// Stand-in of the game container SDK (Leto game base): the game log events.
package com.leto.game.base.statistic;

public enum StatisticEvent {
    LETO_INGAMEAD_REQUEST,
    LETO_VIDEO_AD_PLAY_FINISHED
}
