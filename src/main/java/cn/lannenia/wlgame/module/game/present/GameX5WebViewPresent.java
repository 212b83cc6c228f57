/*
 * Backs the game-play web view with ad, reward, activity and play-session requests. Most methods
 * send caller-built params through GameX5WebViewModel and report back to GamePlayView, while
 * adClickReport goes straight to the ApiClient singleton with an HttpCallback and getAdInfo builds
 * its own params. adGetReport and rankingGameAdd send their params and ignore both the reply and
 * any error. The methods share only the view and model set in the constructor and need no call
 * order among themselves.
 */
package cn.lannenia.wlgame.module.game.present;

import android.content.Context;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.WLGameApp;
import cn.lannenia.wlgame.base.mvp.presenter.BasePresenter;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.base.net.ApiConstants;
import cn.lannenia.wlgame.core.net.callback.HttpCallback;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.core.net.error.HttpError;
import cn.lannenia.wlgame.component.base.bean.BaseBean;
import cn.lannenia.wlgame.component.base.bean.CommStringBean;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.gamelist.model.GameX5WebViewModel;
import cn.lannenia.wlgame.module.gamelist.view.GamePlayView;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.GamePlayBean;
import cn.lannenia.wlgame.module.game.bean.NewAdInfoBean;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.HashMap;

import rx.Subscriber;

public class GameX5WebViewPresent implements BasePresenter {

    GamePlayView iGameX5WebViewView;
    GameX5WebViewModel gameX5WebViewModle;

    public GameX5WebViewPresent(GamePlayView iGameX5WebViewView) {
        this.iGameX5WebViewView = iGameX5WebViewView;
        gameX5WebViewModle = new GameX5WebViewModel(iGameX5WebViewView.getContext());
    }

    public void adGetReport(HashMap<String, Object> params) {
        gameX5WebViewModle.reportAd(params, new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean baseBean) {

            }
        });
    }

    public void adClickReport(HashMap<String, Object> params) {
        // The view is not notified here; a status other than 1000 and an HttpError both send the
        // same StatisticsReporter report with the application instance, so the two failures are
        // counted alike.
        ApiClient.getInstance().request(ApiConstants.AD_CLICK_URL, params, new HttpCallback<CommStringBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(CommStringBean commStringBean) {
                if (commStringBean.status != 1000) {
                    StatisticsReporter.report(WLGameApp.instance, -1000, 1000);
                }
            }

            @Override
            public void onError(HttpError error) {
                StatisticsReporter.report(WLGameApp.instance, -1000, 1000);
            }

            @Override
            public void onCompleted() {

            }

        });
    }

    /**
     * renderInfoBean only picks the toast wording; it is not added to the request params.
     */
    public void inpriseCallback(HashMap<String, Object> params, AdItemBean renderInfoBean) {
        gameX5WebViewModle.getReward(params, new Subscriber<RewardBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A transport error gets a fixed service-error toast, and the view is not told,
                // unlike in adGame.
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(RewardBean bean) {
                if (bean.status == 1000) {
                    String toast = "";
                    // getMaster_enum must not return null, because switching on a null String
                    // throws NullPointerException; a value outside the three cases leaves toast
                    // empty, and it is still passed to ToastUtil2.show.
                    switch (renderInfoBean.getMaster_enum()) {
                        case "TOUTIAO":
                            toast = "恭喜你获得了额外" + bean.data.getReward() + "金币再赚一笔";
                            break;
                        case "DKE":
                            toast = "恭喜你获得了额外" + bean.data.getReward() + "金币继续赚";
                            break;
                        case "WELIADS":
                            toast = "恭喜你获得了额外" + bean.data.getReward() + "金币赚更多";
                            break;
                    }
                    ToastUtil2.show(toast);
                } else {
                    ToastUtil2.show(bean.desc);
                }
            }
        });
    }

    //广告游戏
    public void adGame(HashMap<String, Object> params) {
        gameX5WebViewModle.getNewAd(params, new Subscriber<NewAdInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A transport error gives both a toast and showAdFailed, while a refused status
                // gives showAdFailed alone, without the server's desc.
                ToastUtil2.show(R.string.txt_service_error);
                iGameX5WebViewView.showAdFailed();
            }

            @Override
            public void onNext(NewAdInfoBean newAdInfoBean) {
                if (newAdInfoBean.status == 1000) {
                    iGameX5WebViewView.showNewAd(newAdInfoBean);
                } else {
                    iGameX5WebViewView.showAdFailed();
                }
            }
        });
    }

    //开始玩游戏
    public void gamePlay(HashMap<String, Object> params, boolean isStart) {
        // isStart limits toasts to the start request, but the view is told of every failure.
        // showGamePlayResult gets null on a transport error and the failed bean on a refused
        // status, so it can tell the two apart.
        gameX5WebViewModle.playGame(params, new Subscriber<GamePlayBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isStart) {
                    ToastUtil2.show(R.string.txt_service_error);
                }
                iGameX5WebViewView.showGamePlayResult(isStart, null);

            }

            @Override
            public void onNext(GamePlayBean gamePlayBean) {
                if (gamePlayBean.status == 1000) {
                    // The argument order differs between the two view methods: showGamePlay takes
                    // the bean first and isStart second, showGamePlayResult the reverse.
                    iGameX5WebViewView.showGamePlay(gamePlayBean, isStart);
                } else {
                    if (isStart) {
                        ToastUtil2.show(gamePlayBean.desc);
                    }
                    iGameX5WebViewView.showGamePlayResult(isStart, gamePlayBean);
                }
            }
        });
    }


    /**
     * 获取活动信息
     */
    public void getAdInfo(Context context, String space, String position) {
        // space and position go in before the common params; the result goes to the activity-ad
        // view methods, which are separate from the ad-game ones.
        HashMap<String, Object> params = new HashMap<>();
        params.put("space", space);
        params.put("position", position);
        CommonParamsHelper.addCommonParams(context, params);
        gameX5WebViewModle.getActivityAd(params, new Subscriber<ActivityAdInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // No toast on this path: an error and a status other than 1000 both end only in
                // showActivityAdFailed.
                iGameX5WebViewView.showActivityAdFailed();

            }

            @Override
            public void onNext(ActivityAdInfoBean activityAdInfoBean) {
                if (activityAdInfoBean.status == 1000) {
                    iGameX5WebViewView.showActivityAd(activityAdInfoBean);
                } else {
                    iGameX5WebViewView.showActivityAdFailed();
                }
            }
        });
    }


    public void rankingGameAdd(HashMap<String, Object> params) {

        // The reward reply is not read, so this presenter shows the user nothing about it.
        gameX5WebViewModle.addRankingGame(params, new Subscriber<RewardBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RewardBean rewardBean) {
            }
        });
    }


    @Override
    public void clear() {

    }
}
