package cn.lannenia.wlgame.common.event;

/**
 * Asks the main screen to show a part of it (e.g. "ACTIVITY_TYPE", "GAMECENT_TYPE").
 */
public class ActivityTypeEvent {
    public int type;
    public String name;

    public ActivityTypeEvent(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
