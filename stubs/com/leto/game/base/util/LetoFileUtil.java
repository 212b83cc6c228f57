// Stand-in of the game container SDK (Leto game base): JSON files the SDK keeps in the app's files folder.
package com.leto.game.base.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class LetoFileUtil {
    private static File file(Context context, String name) {
        File dir = new File(context.getFilesDir(), "leto");
        dir.mkdirs();
        return new File(dir, name + ".json");
    }

    public static void saveJson(Context context, String json, String name) {
        try (OutputStream out = new FileOutputStream(file(context, name))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }

    public static String loadJson(Context context, String name) {
        File f = file(context, name);
        if (!f.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(f)) {
            byte[] data = new byte[(int) f.length()];
            int n = 0;
            while (n < data.length) {
                n += in.read(data, n, data.length - n);
            }
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
