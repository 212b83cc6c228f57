/*
 * Holds one page of games: data wraps data_list, and each entry has an id, a name and a cover
 * image. The class has no setters or constructors, so its fields keep their defaults (null, 0)
 * unless set by reflection.
 */
package cn.lannenia.wlgame.module.mainpage.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

import java.util.List;

/**
 * A page of the home page's game list.
 */
public class GameListBean extends BaseBean {
    public GameBean data;

    public static class GameBean {
        private List<DataListBean> data_list;

        public List<DataListBean> getData_list() {
            // Returns null if data_list was never set.
            return data_list;
        }

        public static class DataListBean {
            private long id;
            private String name;
            private String cover_img;

            public long getId() {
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
