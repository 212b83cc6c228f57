/*
 * Robolectric test of TextStamper, run in native graphics mode so drawn text leaves real pixels:
 * drawOn gives null for a null bitmap, the very same bitmap when no text was queued, and otherwise
 * a new bitmap, while the white source keeps no dark pixel.
 */
package cn.lannenia.wlgame.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStamperTest {

    @Test
    public void stampsACopyAndLeavesTheSource() {
        Bitmap src = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.WHITE);
        assertNull(new TextStamper().addText("x", 0, 0, null).drawOn(null));
        assertSame(src, new TextStamper().drawOn(src));

        // An empty string still counts as queued text, so drawOn makes a copy, yet that copy gets
        // no dark pixel.
        Bitmap blank = new TextStamper().addTextWithColor("", 0, 20, Color.BLACK, 20).drawOn(src);
        assertNotSame(src, blank);
        assertEquals(0, countDark(blank));

        Bitmap dst = new TextStamper().addTextWithColor("", 0, 20, Color.BLACK, 20)
                .addTextWithColor("WW", 2, 25, Color.BLACK, 24).drawOn(src);
        assertTrue(countDark(dst) > 0);
        assertEquals(0, countDark(src));
    }

    private static int countDark(Bitmap b) {
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                // A pixel counts as dark when its red channel is below 128; on the white source
                // every pixel reads 255, so a nonzero count means text was drawn.
                if (Color.red(b.getPixel(x, y)) < 128) {
                    n++;
                }
            }
        }
        return n;
    }
}
