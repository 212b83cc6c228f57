/*
 * Opens the game detail screen with a gameId extra and checks what it shows and where its play
 * button goes. Game 101 gets a GameImageAdapter and opens the portrait web-view screen. Game 102
 * gets a HorizontalGameAdapter and opens the landscape screen. A null id finishes the screen at
 * once, and 999 finishes it after the server's refusal, with a toast.
 */
package cn.lannenia.wlgame.module.game.ui;

import android.content.Intent;

import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static cn.lannenia.wlgame.module.game.ui.GameUi.click;
import static cn.lannenia.wlgame.module.game.ui.GameUi.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameDetailTest extends AppTestBase {


    /**
     * setup runs the whole start-up with the id in the intent; a null id still puts the extra,
     * only with no value.
     */
    private GameDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("gameId", id);
        return Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailShowsTheGameAndPlaysIt() {
        login();
        GameDetailActivity a = open("101");
        waitFor("the detail", () -> "消消乐".equals(a.tvGameTitle.getText().toString()));
        assertEquals("1000人在玩", a.tvPlayNum.getText().toString());
        assertEquals(3.5f, a.ratingBar.getRating(), 0.01f);
        assertTrue(a.recycleView.getAdapter() instanceof GameImageAdapter);
        assertEquals(2, a.recycleView.getAdapter().getItemCount());

        // The play intent carries a URL ending in the game's page and the same gameId, the same
        // pair GameUi.play builds for the play tests.
        click(a.findViewById(R.id.tv_play_now));
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals("cn.lannenia.wlgame.module.game.ui.GameX5WebViewActivity", play.getComponent().getClassName());
        assertTrue(play.getStringExtra("webUrl").endsWith("/h5game/101.html"));
        assertEquals("101", play.getStringExtra("gameId"));
    }

    @Test
    public void landscapeGameOpensTheLandscapeScreen() {
        login();
        GameDetailActivity a = open("102");
        waitFor("the detail", () -> a.recycleView.getAdapter() != null);
        assertTrue(a.recycleView.getAdapter() instanceof HorizontalGameAdapter);
        click(a.findViewById(R.id.tv_play_now));
        assertEquals("cn.lannenia.wlgame.module.game.ui.GameX5HorizontalWebViewActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownOrMissingGameClosesThePage() {
        login();
        // A missing id finishes the screen during setup with no wait; an unknown id finishes only
        // after the server answers, hence the wait.
        assertTrue(open(null).isFinishing());
        GameDetailActivity a = open("999");
        waitFor("the refusal", a::isFinishing);
        assertEquals("游戏不存在", ShadowToast.getTextOfLatestToast());
    }
}
