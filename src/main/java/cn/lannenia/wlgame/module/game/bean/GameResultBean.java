package cn.lannenia.wlgame.module.game.bean;

import cn.lannenia.wlgame.component.base.bean.BaseBean;

import java.util.List;

/**
 * The answer of a game search: the games found, or (games null) recommended games instead.
 */
public class GameResultBean extends BaseBean {
    private GameResult data;

    public GameResult getData() {
        return data;
    }

    public static class GameResult {
        private List<Game> games;
        private List<Game> recommend_games;

        public List<Game> getGames() {
            return games;
        }

        public List<Game> getRecommend_games() {
            return recommend_games;
        }
    }
}
