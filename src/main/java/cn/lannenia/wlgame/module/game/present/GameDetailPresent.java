/*
 * Fetches one game's details through GameDetailModel and routes the reply to GameDetailView.
 * Status 1000 passes the whole bean to showGameDetail, while any other status or a transport error
 * shows a toast and then calls showError.
 */
package cn.lannenia.wlgame.module.game.present;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.module.gamelist.model.GameDetailModel;
import cn.lannenia.wlgame.module.gamelist.view.GameDetailView;
import cn.lannenia.wlgame.module.game.bean.GameDetailBean;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.HashMap;

import rx.Subscriber;

public class GameDetailPresent implements BasePresenter {
    GameDetailView iGameDetailView;
    GameDetailModel gameDetailModle;
    public GameDetailPresent(GameDetailView iGameDetailView) {
        this.iGameDetailView=iGameDetailView;
        gameDetailModle=new GameDetailModel(iGameDetailView.getContext());
    }

    /**
     * 游戏详情
     */
   public void getGameDetail(HashMap<String,Object> params){
          // params go to the model unchanged; unlike methods that build their own map, this one
          // adds no common params.
          gameDetailModle.getGameDetail(params, new Subscriber<GameDetailBean>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                  // Both failure paths toast before calling showError, so the view gets exactly
                  // one showError per failed request: a fixed service-error text here, the
                  // server's desc on a refused status.
                  ToastUtil2.show(R.string.txt_service_error);
                  iGameDetailView.showError();
              }

              @Override
              public void onNext(GameDetailBean gameDetailBean) {
                  if (gameDetailBean.status == 1000) {
                      iGameDetailView.showGameDetail(gameDetailBean);
                  } else {
                      ToastUtil2.show(gameDetailBean.desc);
                      iGameDetailView.showError();
                  }
              }
          });
   }

   @Override
   public void clear() {

   }
}
