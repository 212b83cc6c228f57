package cn.lannenia.wlgame.app.config;

/**
 * Build switches of the app.
 */
public class AppConfig2 {
    /** A debug build (the game screens then clear the web cache when they close). */
    public static final boolean DEBUG = false;
    /** The portrait game screen clears the web cache when it closes. */
    public static final boolean DEFAULT_ENABLE_CACHE = false;
}
