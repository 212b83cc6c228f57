package cn.lannenia.wlgame.config.api;

/**
 * The web pages the app opens, as paths on the API server; ApiClient.url makes them whole.
 */
public class UrlConstants {
    public static final String USER_AGREEMENT_URL = "h5/user_agreement.html";
    public static final String PRIVACY_POLICY_URL = "h5/privacy_policy.html";
    public static final String SERVICE_TERMS_URL = "h5/service_terms.html";
    public static final String URL_COMMON_QUESTION = "h5/common_question.html";
    public static final String URL_INVITE_FRIEND = "h5/invite_friend.html";
    public static final String URL_MY_INVITES = "h5/my_invites.html";
    public static final String WITHDRAW_RECORD_URL = "h5/withdraw_record.html";
}
