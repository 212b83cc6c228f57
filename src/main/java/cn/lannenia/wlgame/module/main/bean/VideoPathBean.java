/*
 * Holds a reply whose data is a list of VideoPathData entries, each pairing an int item_id with a
 * url String. The list stays null until assigned.
 */
package cn.lannenia.wlgame.module.main.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

import java.util.List;

public class VideoPathBean extends BaseBean {

    /**
     * "item_id": 12,//视频id
     * "url": http://"
     */


    public List<VideoPathData> data;

    public static class VideoPathData {
        private int item_id;
        private String url;

        public int getItem_id() {
            return item_id;
        }

        public String getUrl() {
            return url;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
