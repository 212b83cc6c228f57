/*
 * Hosts the game-tab fragment in a plain AppCompatActivity and checks its paging against the test
 * server's game list. The first page shows 20 games, load-more brings it to 25, and it returns to
 * 20 when page 1 is requested again or the host resumes. The first test also fetches the first
 * game's cover over HTTP and decodes it as a PNG. It then lays out the list, taps the first cell,
 * and checks that the detail activity it starts shows the same game name.
 */
package cn.lannenia.wlgame.module.mainpage.ui;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.component.adapter.GameListAdapter;
import cn.lannenia.wlgame.module.game.ui.GameDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home page's game tab: the game centre's games 20 a page, more on load-more, page 1 again
 * replaces the list; a cell shows the game's cover and a tap opens its detail page.
 */
public class MainPageGameFragmentTest extends AppTestBase {

    @Test
    public void pagesThroughTheGamesAndOpensOne() throws Exception {
        login();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainPageGameFragment f = new MainPageGameFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitFor("the first page", () -> f.recycleView.getAdapter().getItemCount() == 20);

        f.onLoadMore(f.smart_refresh);
        // 25 means the second page added 5 to the 20 already shown, so load-more appends rather
        // than starting over.
        waitFor("all pages", () -> f.recycleView.getAdapter().getItemCount() == 25);

        // Setting page to 1 before requestGameList makes the reply replace the list, so the count
        // drops back to 20 rather than growing.
        f.page = 1;
        f.requestGameList();
        waitFor("page 1 again", () -> f.recycleView.getAdapter().getItemCount() == 20);

        HttpURLConnection cover = (HttpURLConnection) new URL(
                ((GameListAdapter) f.recycleView.getAdapter()).getItem(0).getCover_img()).openConnection();
        assertEquals("image/png", cover.getContentType());
        // ImageIO returns null for bytes it cannot decode, so a non-null image shows the cover is
        // a real picture.
        assertNotNull(ImageIO.read(cover.getInputStream()));

        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at a fixed size before position 0 is looked up.
        f.recycleView.measure(0, 0);
        f.recycleView.layout(0, 0, 1080, 1920);
        View cell = f.recycleView.findViewHolderForAdapterPosition(0).itemView;
        String name = ((TextView) cell.findViewById(R.id.tv_name)).getText().toString();
        cell.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        TextView title = Robolectric.buildActivity(GameDetailActivity.class, detail).setup().get().findViewById(R.id.tv_game_title);
        waitFor("the game's detail", () -> name.equals(title.getText().toString()));
    }

    @Test
    public void resumeAfterLoadMoreShowsTheFirstPageAgain() {
        login();
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MainPageGameFragment f = new MainPageGameFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitFor("the first page", () -> f.recycleView.getAdapter().getItemCount() == 20);
        f.onLoadMore(f.smart_refresh);
        waitFor("all pages", () -> f.recycleView.getAdapter().getItemCount() == 25);

        // The second onResume brings back page 1, replacing the 25 loaded games with 20.
        host.pause().resume();
        waitFor("page 1 again", () -> f.recycleView.getAdapter().getItemCount() == 20);
    }
}
