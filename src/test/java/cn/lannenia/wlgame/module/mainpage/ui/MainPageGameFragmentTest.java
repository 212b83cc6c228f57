package cn.lannenia.wlgame.module.mainpage.ui;

import android.support.v7.app.AppCompatActivity;

import cn.lannenia.wlgame.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The home page's game tab: 20 games a page, more on load-more, page 1 again replaces the list. */
public class MainPageGameFragmentTest extends AppTestBase {

    @Test
    public void pagesThroughTheGames() {
        login();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainPageGameFragment f = new MainPageGameFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitFor("the first page", () -> f.recycleView.getAdapter().getItemCount() == 20);

        f.onLoadMore(f.smart_refresh);
        f.onLoadMore(f.smart_refresh);
        waitFor("all pages", () -> f.recycleView.getAdapter().getItemCount() == 45);

        f.page = 1;
        f.requestGameList();
        waitFor("page 1 again", () -> f.recycleView.getAdapter().getItemCount() == 20);
    }
}
