/*
 * Response wrapper whose data list holds home page content entries, each with a title, a type and
 * two URLs, filled by name from the JSON keys.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

import java.util.ArrayList;

public class HomePageConBean extends BaseBean {

    /**
     * Public, and left null when the response has no data key, so readers must check it before
     * iterating.
     */
    public ArrayList<HomePageConData> data;

    public static class HomePageConData{
        private String hot_url;
        private String link_url;
        private String title;
        private String type;

        public String getHot_url() {
            return hot_url;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setHot_url(String hot_url) {
            this.hot_url = hot_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Dumps all four fields for logging; string concatenation prints null for any missing
         * value instead of throwing.
         */
        @Override
        public String toString() {
            return "HomePageConData{" +
                    "hot_url='" + hot_url + '\'' +
                    ", link_url='" + link_url + '\'' +
                    ", title='" + title + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

}
