package cn.lannenia.wlgame.common.event;

/**
 * Asks the main screen to switch tabs: MainActivity reads it as tab (0 home, 1 tasks, 2 mine),
 * MainPageFragment as tabIndex (0 check-in, 1 games).
 */
public class SelectMainTabEvent {
    public final int tab;
    public final int tabIndex;

    public SelectMainTabEvent(int tab) {
        this.tab = tab;
        this.tabIndex = tab;
    }
}
