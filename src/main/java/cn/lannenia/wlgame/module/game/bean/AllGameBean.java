/*
 * Holds one page from a game list endpoint; the response's public data object wraps the games
 * themselves in data_list, so readers go through data.getData_list().
 */
package cn.lannenia.wlgame.module.game.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

import java.util.List;

/**
 * A page of a game list.
 */
public class AllGameBean extends BaseBean {
    public AllGameData data;

    public static class AllGameData {
        private List<Game> data_list;

        public List<Game> getData_list() {
            return data_list;
        }
    }
}
