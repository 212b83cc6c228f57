package cn.lannenia.wlgame.base.event;

/**
 * Posted on the EventBus while an ad loads: 0 = loading began, 1 = the ad is ready, 2 = the
 * loading dialog closed. Read as state by the dialogs and as type by the screens.
 */
public class AdLoadEvent {
    public final int state;
    public final int type;

    public AdLoadEvent(int state) {
        this.state = state;
        this.type = state;
    }
}
