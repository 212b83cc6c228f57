package cn.lannenia.wlgame.component.statistics;

/**
 * One analytics event as EventTracker describes it.
 */
public class StatisticsEvent {
    public String eventName;
    public String contentId;
    public String position;
    public String module;
    public String args;
    public String contentModel;
}
