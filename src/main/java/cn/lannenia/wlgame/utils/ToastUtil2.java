/*
 * Static helpers built around toasts shown through the application instance, together with small
 * list, size, keyboard, icon and share-image helpers. Every toast call ends in show(String), which
 * moves to the main thread through one shared Handler when needed; several other names here just
 * forward to one method. The list helpers look only at the RecyclerView's attached children. The
 * share-card pair is used in order: createShareBitmap makes the blank card, and drawTitle then
 * paints onto that same bitmap.
 */
package cn.lannenia.wlgame.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.jzvd.Jzvd;
import cn.lannenia.wlgame.WLGameApp;

/**
 * Toasts through the app context, plus the small view helpers the screens share.
 */
public class ToastUtil2 {
    /**
     * Created once when the class loads and bound to the main looper, so posts from any thread run
     * on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Shows text as a short toast; from a background thread it is posted to the main thread. */
    public static void show(final String text) {
        // A thread without a looper has null here, which also differs from the main looper, so its
        // toast is posted too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The post calls show again, and on the main thread the check passes.
            MAIN.post(() -> show(text));
            return;
        }
        Toast.makeText(WLGameApp.instance, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        // The string is resolved through the application instance.
        show(WLGameApp.instance.getString(resId));
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    /** Scrolls the list back to its first item. */
    public static void scrollToTop(RecyclerView recyclerView) {
        recyclerView.scrollToPosition(0);
    }

    public static void show(RecyclerView recyclerView) {
        // Despite sharing the name show, this overload only scrolls the list to its top.
        scrollToTop(recyclerView);
    }

    public static void resetScroll(RecyclerView recyclerView) {
        scrollToTop(recyclerView);
    }

    /** Starts the first video player in the list that is fully in view and not yet started. */
    public static void autoPlay(RecyclerView recyclerView) {
        // Only attached children are checked, in child order, so the first fully visible player in
        // that order is chosen.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            Jzvd player = findPlayer(recyclerView.getChildAt(i));
            if (player == null) {
                continue;
            }
            Rect rect = new Rect();
            // Fully in view means the visible part starts at 0 and reaches the full height. For
            // example, a 300-pixel player with half of it scrolled off fails this test.
            if (player.getLocalVisibleRect(rect) && rect.top == 0 && rect.bottom == player.getHeight()) {
                // Only an idle or finished player is started, through a click on its own start
                // button.
                if (player.state == Jzvd.STATE_NORMAL || player.state == Jzvd.STATE_AUTO_COMPLETE) {
                    player.startButton.performClick();
                }
                // The method returns at the first fully visible player even if it is already
                // playing, so a second visible player further down is never started.
                return;
            }
        }
    }

    private static Jzvd findPlayer(View view) {
        // The search is depth-first, and the first player found in child order wins.
        if (view instanceof Jzvd) {
            return (Jzvd) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Jzvd found = findPlayer(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel; for example, 10dp at density 2.75 gives 27.5 +
        // 0.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform's status_bar_height dimension and returns 0 when the platform has
        // none.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view only supplies the window token, so any view attached to that window works.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    public static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // The package is missing.
            return false;
        }
    }

    /** The app's own icon, for the notification's small icon. */
    public static int getNotificationIcon() {
        int icon = WLGameApp.instance.getApplicationInfo().icon;
        // An icon resource id of 0 means the app has no icon, so the platform's default app icon
        // is used instead.
        return icon != 0 ? icon : android.R.drawable.sym_def_app_icon;
    }

    /** The blank 750x1334 card the rank share image is drawn on; headUrl is not drawn. */
    public static Bitmap createShareBitmap(Activity activity, String headUrl) {
        // The card is 750x1334 pixels whatever the screen size; at ARGB_8888 it takes 750 × 1334 ×
        // 4 = 4,002,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(750, 1334, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    /** Draws title line index centred across the card, 90 px per line from top. */
    public static Bitmap drawTitle(Activity activity, String title, Bitmap bitmap, int index, float top) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(60f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline is top + index × 90 + 60; for example, top 200 and index 1 give 350. A null
        // title draws nothing.
        new Canvas(bitmap).drawText(title == null ? "" : title, bitmap.getWidth() / 2f, top + index * 90f + 60f, paint);
        return bitmap;
    }
}
