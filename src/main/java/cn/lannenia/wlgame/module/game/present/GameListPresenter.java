/*
 * Drives a paged, searchable game list for a GameListView2. attach stores a type that picks the
 * endpoint for both getGameList and loadMoreData; until it is called the int stays 0 and
 * GAME_LIST_URL is used. getGameList always asks for page 1 and replaces the list via
 * showGameList, loadMoreData asks for a caller-given page and appends via appendGameList, and
 * searchGame sends a name query whose reply may fall back to recommended games. Every failure
 * still reaches the view with null, so its methods must accept null lists.
 */
package cn.lannenia.wlgame.module.game.present;

import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.module.gamelist.model.AllGameModel;
import cn.lannenia.wlgame.module.gamelist.view.GameListView2;
import cn.lannenia.wlgame.module.game.bean.AllGameBean;
import cn.lannenia.wlgame.module.game.bean.GameResultBean;

import java.util.HashMap;

import rx.Subscriber;

public class GameListPresenter implements BasePresenter {

    private GameListView2 mGameView;
    private AllGameModel mGameModel;

    public GameListPresenter(GameListView2 gameView) {
        mGameView = gameView;
        mGameModel = new AllGameModel(gameView.getContext());
    }

    /**
     * Written only by attach and read by both list requests; it has no effect on searchGame.
     */
    private int mType;

    public void attach(int type) {
        mType = type;
    }

    public void getGameList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 1);
        // page is stored as an Integer and size as the String "20"; the map takes Object values,
        // so each keeps its own type.
        params.put("size", "20");
        CommonParamsHelper.addCommonParams(mGameView.getContext(), params);

        // 类型9使用另一个列表接口
        String url = mType == 9 ? ApiConstants.GAME_LIST_URL_ALT
                : ApiConstants.GAME_LIST_URL;
        mGameModel.getGameList(url, params, new Subscriber<AllGameBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Every list path here passes false; only searchGame's recommendation fallback
                // passes true.
                mGameView.showGameList(null, false);
            }

            @Override
            public void onNext(AllGameBean allGameBean) {
                if (allGameBean.status == 1000) {
                    mGameView.showGameList(allGameBean.data.getData_list(), false);
                } else {
                    // A non-success status still calls the view, with null. Transport errors
                    // print the stack trace and also call the view with null.
                    mGameView.showGameList(null, false);
                }
            }
        });
    }

    /**
     * The presenter keeps no page counter, so the caller must track which page to ask for next;
     * size stays 20, as in getGameList.
     */
    public void loadMoreData(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", "20");
        CommonParamsHelper.addCommonParams(mGameView.getContext(), params);

        String url = mType == 9 ? ApiConstants.GAME_LIST_URL_ALT
                : ApiConstants.GAME_LIST_URL;
        mGameModel.getGameList(url, params, new Subscriber<AllGameBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // appendGameList is called on every outcome, with null on failure, so the view
                // hears back from each load-more request.
                mGameView.appendGameList(null);
            }

            @Override
            public void onNext(AllGameBean allGameBean) {
                if (allGameBean.status == 1000) {
                    mGameView.appendGameList(allGameBean.data.getData_list());
                } else {
                    mGameView.appendGameList(null);
                }
            }
        });
    }

    public void searchGame(String gameName) {
        HashMap<String, Object> params = new HashMap<>();
        // The search sends only name plus the common params, with no page or size.
        params.put("name", gameName);
        CommonParamsHelper.addCommonParams(mGameView.getContext(), params);
        mGameModel.searchGame(params, new Subscriber<GameResultBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mGameView.showSearchResult(null);
            }

            @Override
            public void onNext(GameResultBean gameResultBean) {
                // Three outcomes: status 1000 with a non-null games list shows it through
                // showSearchResult; status 1000 with data but null games shows recommend_games
                // through showGameList with true; anything else, including null data, shows a null
                // search result.
                if (gameResultBean.status == 1000 && gameResultBean.getData() != null) {
                    if (gameResultBean.getData().getGames() != null) {
                        mGameView.showSearchResult(gameResultBean.getData().getGames());
                    } else {
                        mGameView.showGameList(gameResultBean.getData().getRecommend_games(), true);
                    }
                } else {
                    mGameView.showSearchResult(null);
                }
            }
        });
    }

    @Override
    public void clear() {

    }
}
