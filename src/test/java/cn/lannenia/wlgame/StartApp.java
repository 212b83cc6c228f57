/*
 * Resolves this app's launcher activity through the package manager, grants every permission the
 * manifest requests, and builds the activity through its full Robolectric lifecycle. It then
 * follows the activities each screen starts, building each one with its own intent, for up to five
 * steps. The last screen reached has its class name and visible texts printed, and its decor view
 * drawn to a bitmap and written as a PNG. collectTexts walks the view tree depth first, parents
 * before children.
 */
package cn.lannenia.wlgame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the API stand-in, launches the manifest's launcher activity,
 * follows the screens it opens, prints the screen that shows with its visible texts and saves a
 * PNG of it to target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void launcherShowsAScreen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        android.app.Application app = RuntimeEnvironment.getApplication();
        // setPackage on the intent limits the query to this app's activities, and only the first
        // match is launched.
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // The user says yes to the permissions the launch asks for.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertFalse("the manifest names no launcher activity", launchers.isEmpty());
        Class<? extends Activity> cls = Class.forName(launchers.get(0).activityInfo.name)
                .asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(cls, main).setup().get();
        // A condition that is already true makes waitFor idle the main looper exactly once, which
        // runs the work the launch posted.
        waitFor("the launch", () -> true);
        // Follow the screens the launcher opens, as the system would.
        for (int hop = 0; hop < 5; hop++) {
            Intent next = shadowOf(shown).getNextStartedActivity();
            // Following stops when no activity was started, or when the started intent has no
            // explicit component to build.
            if (next == null || next.getComponent() == null) {
                break;
            }
            shown = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            waitFor("the next screen", () -> true);
        }
        assertNotNull(shown);
        View root = shown.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("SCREEN: " + shown.getClass().getName());
        System.out.println("TEXTS: " + texts);
        // Before layout the root can have a width or height of 0; clamping both to at least 1
        // keeps Bitmap.createBitmap from rejecting a zero size.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshot.png");
        // target/ is resolved against the working directory and is created if it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREENSHOT: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> out) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; non-empty texts are added in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
