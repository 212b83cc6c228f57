package cn.lannenia.wlgame.module.game.ui;

import android.os.Looper;
import android.view.View;

import cn.lannenia.wlgame.AppTestBase;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test steps the game screens' tests share. */
final class GameUi {
    private GameUi() {
    }

    /** A tap; the looper then runs, so the next debounced tap is taken. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** waitFor, with the main looper's clock moving on (animations, the play-time count). */
    static void settle(String what, BooleanSupplier condition) {
        AppTestBase.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
