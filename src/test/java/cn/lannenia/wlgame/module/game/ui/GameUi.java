package cn.lannenia.wlgame.module.game.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;

import apiserver.ApiServer;
import apiserver.Request;
import cn.lannenia.wlgame.AppTestBase;
import cn.lannenia.wlgame.base.net.client.ApiClient;
import cn.lannenia.wlgame.component.base.jsbridge.BridgeWebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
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

    /** A game screen opened on the stand-in's page of the game. */
    static <A extends Activity> A play(Class<A> screen, String gameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("webUrl", ApiClient.url("h5game/" + gameId + ".html")).putExtra("gameId", gameId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The system web view the X5 view runs on here (no X5 core). */
    static WebView page(BridgeWebView view) {
        return (WebView) view.getView();
    }

    /** The system web view reports the page loaded. */
    static void loaded(WebView page) {
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
    }

    /** What the page's bridge script posts to the app. */
    static void fromPage(WebView page, String json) throws Exception {
        Object channel = shadowOf(page).getJavascriptInterface(BridgeWebView.JS_NAME);
        Method send = channel.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(channel, json);
    }

    /** Whether the stand-in got a request to path with key = value. */
    static boolean sent(String path, String key, String value) {
        ApiServer server = ApiServer.get();
        synchronized (server.log) {
            for (Request r : server.log) {
                if (r.path.equals("/" + path) && value.equals(r.params.get(key))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** How many requests to path the stand-in got. */
    static int count(String path) {
        ApiServer server = ApiServer.get();
        synchronized (server.log) {
            return (int) server.log.stream().filter(r -> r.path.equals("/" + path)).count();
        }
    }

    /** The screen's fragment of the type, or null. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
