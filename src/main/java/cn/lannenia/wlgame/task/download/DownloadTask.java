package cn.lannenia.wlgame.task.download;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file (an app from a download ad, a video cover) into the public Downloads folder,
 * named by the last part of its address; the result is the saved file, or null on failure.
 */
public class DownloadTask extends AsyncTask<String, Void, File> {
    @Override
    protected File doInBackground(String... urls) {
        String url = urls[0];
        String name = url.substring(url.lastIndexOf('/') + 1).replaceAll("[^\\w.-]", "_");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null || (!dir.exists() && !dir.mkdirs())) {
                return null;
            }
            File file = new File(dir, name.isEmpty() ? "download" : name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(response.body().bytes());
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
