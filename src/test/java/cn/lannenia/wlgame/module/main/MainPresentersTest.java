/*
 * Exercises MainActivityPresent and MainRecommendPresenter with hand-written views whose callbacks
 * all append to the shared shown list, so a test waits on the list's size and then picks out the
 * entries it needs. Request maps come from params, which adds the common params for the test
 * activity. VideoRoutes.sections is static state the recommend tests set to change what the home
 * page route returns, and reset puts it back to null after each test so the next one sees the
 * default sections.
 */
package cn.lannenia.wlgame.module.main;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import apiserver.VideoRoutes;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.utils.UserInfoHelper;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.game.bean.GameRecommendBean;
import cn.lannenia.wlgame.module.game.bean.RewardBean;
import cn.lannenia.wlgame.module.home.view.GameRecommendContract;
import cn.lannenia.wlgame.module.home.view.IMainActivityView;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.DrinkWaterBean;
import cn.lannenia.wlgame.module.main.bean.HomeDrinkData;
import cn.lannenia.wlgame.module.main.bean.HomepageMultiBean;
import cn.lannenia.wlgame.module.main.bean.MainActivityBean;
import cn.lannenia.wlgame.module.main.present.MainActivityPresent;
import cn.lannenia.wlgame.module.main.present.MainRecommendPresenter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** MainActivityPresent (activity cards, recommends) and MainRecommendPresenter (the recommend page's data). */
public class MainPresentersTest extends AppTestBase {
    /**
     * Ordered record of every view callback, shared by both fake views; error callbacks add marker
     * strings instead of beans.
     */
    final List<Object> shown = new ArrayList<>();
    /**
     * Supplies the Context both presenters receive through getContext.
     */
    final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @After
    public void reset() {
        // Static state outlives a test, so an empty sections list set by recommendPageEmpty would
        // otherwise carry into later tests.
        VideoRoutes.sections = null;
    }

    class HallView implements IMainActivityView {
        public Context getContext() { return activity; }
        public void showActivityCardList(MainActivityBean bean) { shown.add(bean); }
        public void showActivityCardError() { shown.add("cardError"); }
        public void showGameRecommends(GameRecommendBean bean) { shown.add(bean); }
        public void showRecommendError() { shown.add("recommendError"); }
        public void showAdInfo(ActivityAdInfoBean bean) { shown.add(bean); }
        public void showDrinkAdInfo(ActivityAdInfoBean bean) { shown.add(bean); }
        public void showAdError() { shown.add("adError"); }
        public void showReward(RewardBean bean, AdItemBean item) { shown.add(bean); }
        public void showDrinkWater(DrinkWaterBean.DrinkWater data) { shown.add(data); }
    }

    class RecommendView implements GameRecommendContract {
        List<HomepageMultiBean> items;
        HomeDrinkData drink;
        public Context getContext() { return activity; }
        public void finishRefresh() { shown.add("finished"); }
        /**
         * Keeps the page's items and drink data for the assertions and adds the "page" marker so
         * waitFor can see that the answer arrived.
         */
        public void showHomepageData(List<HomepageMultiBean> beans, HomeDrinkData data) { items = beans; drink = data; shown.add("page"); }
        public void addHomepageItem(HomepageMultiBean bean, int type) { shown.add(bean); }
        public void showActivityAds(ActivityAdInfoBean bean) { shown.add(bean); }
        public void showRewardDialog(RewardBean data, AdItemBean item) { shown.add(data); }
        public void showDrinkWater(DrinkWaterBean.DrinkWater data) { shown.add(data); }
    }

    HashMap<String, Object> params(HashMap<String, Object> map) {
        // Adds the common params to the caller's map in place and returns that same map.
        CommonParamsHelper.addCommonParams(activity, map);
        return map;
    }

    @Test
    public void activityHallLoadsCardsAndRecommends() {
        login();
        MainActivityPresent present = new MainActivityPresent(new HallView());
        present.getActivityCardList(params(new HashMap<>()));
        present.getGameRecommends(activity);
        // The card and recommend answers can arrive in either order, so the entries below are
        // found by type rather than by index.
        waitFor("cards and games", () -> shown.size() == 2);
        MainActivityBean cards = (MainActivityBean) shown.stream().filter(o -> o instanceof MainActivityBean).findFirst().get();
        // The default data gives four activity cards and a drink card with no cup drunk yet.
        assertEquals(4, cards.data.getActivity_card_list().size());
        assertEquals(0, cards.data.getDrink_card().getCurrent_drink());
        GameRecommendBean games = (GameRecommendBean) shown.stream().filter(o -> o instanceof GameRecommendBean).findFirst().get();
        assertEquals(1, games.data.get(0).getId());

        // drinking the first cup shows on the drink card
        HashMap<String, Object> drink = new HashMap<>();
        // The index is sent as the string "0", the first cup.
        drink.put("index", "0");
        present.drinkWater(params(drink));
        // The drink result is the third entry; the repeat request for the same cup adds no entry
        // and is refused with a toast instead.
        waitFor("drink", () -> shown.size() == 3);
        present.drinkWater(params(drink));
        waitFor("second drink refused", () -> "这杯水已经喝过了".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the record so the refreshed card list is entry 0, whose drink card must now count
        // one cup.
        shown.clear();
        present.getActivityCardList(params(new HashMap<>()));
        waitFor("cards", () -> shown.size() == 1);
        assertEquals(1, ((MainActivityBean) shown.get(0)).data.getDrink_card().getCurrent_drink());
    }

    @Test
    public void activityCardsSignedOutShowError() {
        // An empty access token makes the card request fail, which reaches the view as
        // showActivityCardError.
        UserInfoHelper.getInstance(activity).setAcctk("");
        new MainActivityPresent(new HallView()).getActivityCardList(params(new HashMap<>()));
        waitFor("cards", () -> !shown.isEmpty());
        assertEquals("cardError", shown.get(0));
    }

    @Test
    public void recommendPageShowsSectionsAndLoadsVideoAd() {
        login();
        RecommendView view = new RecommendView();
        new MainRecommendPresenter(view).getHomepageData();
        waitFor("page", () -> !shown.isEmpty());
        assertEquals("page", shown.get(0));
        // After login, the default page's drink status is WAIT_DRINK.
        assertEquals("WAIT_DRINK", view.drink.getDrinkStatus());
        // 4 activities, a header and 8 games
        assertEquals(13, view.items.size());
        // the AD_VIDEO section's slot goes to the ad layer (its row arrives through onLiyueVideoLoaded)
        waitFor("video ad requested", () -> new ArrayList<>(server.log).stream().anyMatch(r -> r.path.endsWith("api/ad/kuaima")
                && "km-0".equals(r.param("ad_id"))));
    }

    @Test
    public void recommendPageEmpty() {
        // An empty sections list still calls showHomepageData, but with no items and a null drink.
        VideoRoutes.sections = new ArrayList<>();
        RecommendView view = new RecommendView();
        new MainRecommendPresenter(view).getHomepageData();
        waitFor("page", () -> !shown.isEmpty());
        assertTrue(view.items.isEmpty());
        assertNull(view.drink);
    }
}
