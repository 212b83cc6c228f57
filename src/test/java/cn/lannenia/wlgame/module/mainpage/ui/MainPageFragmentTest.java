/*
 * Drives the home fragment inside a real MainActivity. The first test drinks cup 0, then checks
 * the 30-gold balance, the nickname, the barrage line, the two pager pages and the gold entry's
 * target. The second test hides games and marks both sign-ins done, leaving one page, no game
 * label and tomorrow's gold shown. open builds the activity with a tab extra and is shared by the
 * other tests of this package.
 */
package cn.lannenia.wlgame.module.mainpage.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import apiserver.MainRoutes;
import apiserver.Store;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.module.MainActivity;
import cn.lannenia.wlgame.module.gold.ui.GoldDetailActivity;
import cn.lannenia.wlgame.module.gold.ui.GoldDetailTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Home: gold, sign-in state, the barrage line, the check-in and game tabs, the gold entry. */
public class MainPageFragmentTest extends AppTestBase {

    /**
     * The fragment is looked up by its simple class name as tag; if no fragment carries that tag,
     * the lookup finds nothing and null is returned.
     */
    static <F extends Fragment> F open(Class<F> type, int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", tab);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return type.cast(a.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    @Test
    public void showsTheUsersHomeAndTheGameTab() {
        Store.User user = login();
        GoldDetailTest.drink(0);
        MainPageFragment f = open(MainPageFragment.class, 0);
        // All four conditions are awaited together because the gold, profile, pager and barrage
        // replies arrive separately.
        waitFor("the home data", () -> "30".equals(f.tvGoldNumber.getText().toString())
                && f.viewPager.getAdapter() != null && user.nickName.equals(f.tvNickName.getText().toString())
                && f.tvToast.getText().length() > 0);
        // Two pages: the check-in tab and the game tab.
        assertEquals(2, f.viewPager.getAdapter().getCount());
        // The user has not signed in yet, so the button still reads "sign in".
        assertEquals("签到", f.tvSign.getText().toString());
        assertEquals(user.nickName + " 喝水打卡获得30金币", f.tvToast.getText().toString());

        f.getView().findViewById(R.id.ll_gold).performClick();
        assertEquals(GoldDetailActivity.class.getName(),
                shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // butterknife's click debounce
    }

    @Test
    public void withoutTheGameTabThereIsOnePageAndSignedInShowsTomorrowsGold() {
        Store.User user = login();
        MainRoutes.instance.hideGames.add(user.uid);
        MainRoutes.instance.day(user.uid).signed = true;
        MainRoutes.instance.day(user.uid).signedAd = true;
        MainPageFragment f = open(MainPageFragment.class, 0);
        // The wait also covers flParent becoming visible, and the checks on the tabs and
        // tomorrow's gold rely on that.
        waitFor("the tabs", () -> f.viewPager.getAdapter() != null && f.flParent.getVisibility() == View.VISIBLE);
        assertEquals(1, f.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, f.tvGame.getVisibility());
        assertEquals("金币+100", f.tv_tomorrow_gold.getText().toString());
    }
}
