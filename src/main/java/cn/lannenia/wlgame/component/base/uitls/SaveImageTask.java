/*
 * Saves a web image through MediaStore: an album entry is inserted first, the bytes at the image
 * URL are streamed into it, and a toast with the outcome is posted to the web view.
 */
package cn.lannenia.wlgame.component.base.uitls;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads an image of the page into the photo album, then says so.
 */
class SaveImageTask implements Runnable {
    final EtX5WebView webView;
    final String imageUrl;

    SaveImageTask(EtX5WebView webView, String imageUrl) {
        this.webView = webView;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        boolean saved = false;
        try {
            ContentValues values = new ContentValues();
            // The millisecond time makes each save's display name distinct.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "wlgame_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = webView.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null URI means no album entry could be made, and the task ends with the failure
            // text.
            if (uri != null) {
                try (InputStream in = new URL(imageUrl).openStream();
                     OutputStream out = webView.getContext().getContentResolver().openOutputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    saved = true;
                } catch (Exception e) {
                    // Removes the half-written album entry, then rethrows so the outer catch
                    // reports failure.
                    webView.getContext().getContentResolver().delete(uri, null, null);
                    throw e;
                }
            }
        } catch (Exception e) {
            saved = false;
        }
        final String text = saved ? webView.getContext().getString(R.string.save_to_photo) : "保存失败";
        // Posting through the view puts the toast on the view's UI thread, whichever thread runs
        // this task.
        webView.post(() -> ToastUtil2.show(text));
    }
}
