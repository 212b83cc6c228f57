package cn.lannenia.wlgame.module.userinfo.bean;

/**
 * The upload server's answer: the stored image's path.
 */
public class ImageUrlBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
