package cn.lannenia.wlgame.base.net;

/**
 * The API's endpoint paths. ApiClient resolves them against the base URL, which is the setting
 * R.string.api_base_url.
 */
public class ApiConstants {
    // launch and login
    public static final String API_INIT = "api/app/init";
    /**
     * The three login routes share the api/user/login/ prefix and differ only in the last segment:
     * phone, device and wx.
     */
    public static final String PHONE_LOGIN = "api/user/login/phone";
    public static final String COMM_LOGIN = "api/user/login/device";
    public static final String WX_LOGIN = "api/user/login/wx";
    public static final String WLKK_REWARD = "api/user/wlkk_reward";
    // account
    public static final String GET_CODE_URL = "api/user/sms_code";
    public static final String BIND_PHONE_URL = "api/user/bind_phone";
    public static final String LOGIN_OUT_URL = "api/user/logout";
    public static final String USER_INFO = "api/user/info";
    public static final String ADOLESCENT_OPEN_URL = "api/user/adolescent/open";
    public static final String ADOLESCENT_CLOSE_URL = "api/user/adolescent/close";
    public static final String UPLOAD_TOKEN = "api/upload/token";
    /** The upload path the token's bucket is appended to. */
    public static final String UPLOAD_HOST = "upload/";
    // messages and push
    public static final String MESSAGE_LIST_URL = "api/message/list";
    /**
     * Ends with a slash, so an id appended by plain concatenation, as ApiClient.requestWithId
     * does, becomes the last path segment; for id 12 the path is api/message/read/12.
     */
    public static final String AUTH_MSG_URL = "api/message/read/";
    public static final String PUSH_MESSAGE = "api/push/report";
    // home and gold
    public static final String HOME_CONFIG = "api/home/config";
    public static final String GOLD_NUMBER = "api/gold/number";
    public static final String ACTIVITY_AD_INFO = "api/ad/activity";
    // ads
    public static final String AD_INFO_URL = "api/ad/info";
    public static final String AD_CLICK_URL = "api/ad/click";
    // games
    public static final String GAME_LIST_URL = "api/game/list";
    /**
     * Differs from GAME_LIST_URL only by the trailing 2; the two are separate paths on the server
     * and are not interchangeable.
     */
    public static final String GAME_LIST_URL_ALT = "api/game/list2";
    // wallet and withdraw
    public static final String WALLET_INFO = "api/wallet/info";
    public static final String WALLET_RECORD = "api/wallet/record";
    public static final String WITHDRAW_CHECK = "api/withdraw/check";
    public static final String WITHDRAW_LIST = "api/withdraw/list";
    public static final String WITHDRAW_SUBMIT = "api/withdraw/submit";
    // statistics
    public static final String STATISTICS_REPORT = "api/stat/report";
    // main screen, check-in, tasks, gold detail
    public static final String AUTH_SIGN = "api/sign/state";
    public static final String BARRAGE_INDEX = "api/barrage/index";
    public static final String GAME_SHOW = "api/home/game_show";
    public static final String HOME_GAME_LIST = "api/home/game_list";
    public static final String FRIEND_COUNT = "api/user/friend";
    public static final String TASK_LIST = "api/task/list";
    /**
     * Daily and novice task rewards are claimed at two sibling paths under api/task/receive/.
     */
    public static final String RECEIVE_DAILY_TASK = "api/task/receive/daily";
    public static final String RECEIVE_NOVICE_TASK = "api/task/receive/novice";
    public static final String GAME_SHARE_LIST = "api/task/share_games";
    public static final String SHARE_CALLBACK = "api/task/share_callback";
    public static final String DRINK_LIST = "api/drink/list";
    public static final String DRINK_WATER = "api/drink/drink";
    public static final String INSPIRE_CALLBACK = "api/drink/inspire";
    public static final String AD_GET_REPORT = "api/ad/get_report";
    public static final String GOLD_FLOWS = "api/gold/flows";
    // ads
    public static final String AD_EVENT_URL = "api/ad/event";
    /**
     * A second block of ad paths; AD_INFO_URL and AD_CLICK_URL above also sit under api/ad/.
     */
    public static final String AD_KUAIMA_URL = "api/ad/kuaima";
    // games
    public static final String GAME_ADULT = "api/game/adult";
    /**
     * More game paths, all under api/game/ like GAME_LIST_URL above; GAME_RANKING_ADD nests one
     * level deeper under ranking/.
     */
    public static final String GAME_SEARCH = "api/game/search";
    public static final String GAME_DETAIL = "api/game/detail";
    public static final String MY_GAME_LIST = "api/game/history";
    public static final String GAME_PLAY = "api/game/play";
    public static final String GAME_AD_INFO = "api/game/ad_info";
    public static final String GAME_INSPIRE = "api/game/inspire";
    public static final String GAME_RANKING_ADD = "api/game/ranking/add";
    // rankings
    public static final String RANK_LIST = "api/rank/list";
    public static final String RANK_DETAIL = "api/rank/detail";
    public static final String RANK_SHARE = "api/rank/share";
    // video feed, recommend page, activity hall, task tab
    public static final String VIDEO_LIST = "api/video/list";
    public static final String VIDEO_BROWSE = "api/video/browse";
    /**
     * Although it sits with the feed paths, this one lives under api/home/, beside HOME_CONFIG,
     * GAME_SHOW and HOME_GAME_LIST.
     */
    public static final String HOMEPAGE_DATA = "api/home/recommend";
    public static final String ACTIVITY_CARD_LIST = "api/activity/cards";
    public static final String GAME_RECOMMEND = "api/game/recommend";
    public static final String SIGNIN_LIST = "api/sign/list";
    public static final String SIGN_IN = "api/sign/in";
    public static final String MSG_COUNT = "api/message/count";
    public static final String VERSION_CHECK = "api/app/version";
    public static final String TASK_INSPIRE = "api/task/inspire";
    public static final String VIDEO_INFO = "api/video/info";
}
