/*
 * Keeps one shared OkHttp client and hands every answer back on the main thread through the
 * Callback. get puts the params into the URL's query and queues the call. The body is read on
 * OkHttp's thread before its result is posted, so the callback never blocks on it.
 */
package cn.lannenia.wlgame.common.network.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain text requests to any address (not the API), answered on the main thread.
 */
public class HttpClient {
    private static HttpClient instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onSuccess(String body);

        void onFailure(Exception e);
    }

    /**
     * Created on first use; synchronized so two threads cannot each make one.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /** GETs url with params in its query. */
    public void get(String url, Map params, Callback callback) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            // An unparsable URL fails at once on the caller's thread, not posted, and no request
            // is made.
            callback.onFailure(new IOException("bad url: " + url));
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Object key : params.keySet()) {
                // Keys and values are turned into text with String.valueOf, so a null value is
                // sent as the text "null".
                builder.addQueryParameter(String.valueOf(key), String.valueOf(params.get(key)));
            }
        }
        client.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on its own thread; posting moves each answer onto the main
                // looper.
                main.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // The body is read whatever the status; a missing body counts as an empty
                    // string.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    main.post(() -> callback.onFailure(e));
                    return;
                }
                if (response.isSuccessful()) {
                    main.post(() -> callback.onSuccess(body));
                } else {
                    // A non-2xx answer is reported as a failure naming only the status code, for
                    // example "HTTP 404"; its body is dropped.
                    main.post(() -> callback.onFailure(new IOException("HTTP " + response.code())));
                }
            }
        });
    }
}
