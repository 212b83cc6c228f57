/*
 * Builds its Handler on the main looper, so the callback runs on the main thread whichever thread
 * sends. Each message carries only a what code.
 */
package cn.lannenia.wlgame.other.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * A main-looper Handler that sends empty messages by their what code.
 */
public class HandlerWrapper {
    private final Handler handler;

    public HandlerWrapper(Handler.Callback callback) {
        handler = new Handler(Looper.getMainLooper(), callback);
    }

    public void sendMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendMessageDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void removeMessages(int what) {
        // This drops every pending message with this code, including delayed ones that have not
        // been delivered yet.
        handler.removeMessages(what);
    }
}
