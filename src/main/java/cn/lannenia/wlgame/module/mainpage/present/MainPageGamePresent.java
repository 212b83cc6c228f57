/*
 * Presenter for the play-games page that loads the game list through MainPageGameModel and
 * delivers it to GameListView. A status of 1000 passes data.getData_list() to the view. Any other
 * status, or a transport error, shows a toast and calls showGameListError, so the view is told of
 * every failure.
 */
package cn.lannenia.wlgame.module.mainpage.present;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.utils.DensityUtils;
import cn.lannenia.wlgame.module.main.model.MainPageGameModel;
import cn.lannenia.wlgame.module.main.view.GameListView;
import cn.lannenia.wlgame.module.mainpage.bean.GameListBean;

import rx.Subscriber;

import java.util.HashMap;

/**
 * 玩游戏页面
 */

public class MainPageGamePresent implements BasePresenter {
    GameListView mainPageGameView;
    MainPageGameModel mainPageGameMolde;

    public MainPageGamePresent(GameListView mainPageGameView) {
        this.mainPageGameView = mainPageGameView;
        // The model takes the view's Context, which must be available when the presenter is built.
        this.mainPageGameMolde = new MainPageGameModel(this.mainPageGameView.getContext());
    }

    public void getGameList(HashMap hashMap) {
        mainPageGameMolde.getGameList(hashMap, new Subscriber<GameListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DensityUtils.showToast(R.string.txt_service_error);
                mainPageGameView.showGameListError();
            }

            @Override
            public void onNext(GameListBean gameListBean) {
                if (gameListBean.status == 1000) {
                    // Only the inner list is handed over, not the wrapping bean or its data
                    // object.
                    mainPageGameView.showGameList(gameListBean.data.getData_list());
                } else {
                    DensityUtils.showToast(gameListBean.desc);
                    mainPageGameView.showGameListError();
                }
            }
        });
    }

    @Override
    public void clear() {

    }
}
