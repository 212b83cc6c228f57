/*
 * Wraps a page of played games from the my-games endpoint; each entry carries only the id, name
 * and cover that GameItemBinder reads to fill a cell and open the detail page.
 */
package cn.lannenia.wlgame.module.game.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

import java.util.List;

/**
 * A page of the games the user has played, most recent first.
 */
public class MyGameBean extends BaseBean {
    public MyGameData data;

    public static class MyGameData {
        private List<DataListBean> data_list;

        public List<DataListBean> getData_list() {
            return data_list;
        }

        /**
         * GameItemBinder casts any item that is not a Game to this type, so one grid can hold both
         * kinds.
         */
        public static class DataListBean {
            private String id;
            private String name;
            private String cover_img;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_img() {
                return cover_img;
            }
        }
    }
}
