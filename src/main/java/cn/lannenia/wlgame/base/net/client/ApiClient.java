/*
 * Builds OkHttp requests for the API server and turns each answer into a Gson-parsed object. Most
 * methods return a cold rx Observable built by call, so nothing is sent until something
 * subscribes. Callers pick the threads, as BaseModel.subscribe does with io and the main thread.
 * request instead runs at once on a thread of its own and reports through an HttpCallback on the
 * main looper. Both routes share execute, which turns a non-success status, an empty body, a parse
 * error or an I/O failure into an HttpError.
 */
package cn.lannenia.wlgame.base.net.client;

import android.os.Handler;
import android.os.Looper;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.WLGameApp;
import cn.lannenia.wlgame.core.net.callback.HttpCallback;
import cn.lannenia.wlgame.core.net.error.HttpError;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;

/**
 * The app's HTTP client. Each call sends one request to the API server (paths resolve against
 * R.string.api_base_url) and parses the JSON answer into the given class. Any answer the server
 * gives reaches onNext, whatever its status field says; an HTTP error or a failed connection
 * reaches onError.
 */
public class ApiClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static ApiClient instance;

    /**
     * One OkHttpClient serves every call, so connections are pooled; a connect times out after 10
     * s and a read after 20 s.
     */
    private final OkHttpClient client;
    private final Gson gson = new Gson();

    private ApiClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** The whole URL of a path on the API server; a whole URL is returned as it is. */
    public static String url(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // The setting, unless the system property of the same name overrides it (parallel test runs)
        String base = System.getProperty("api_base_url", WLGameApp.instance.getString(R.string.api_base_url));
        // Exactly one slash joins base and path: a base ending in / takes the path as it is, and
        // any other base gets a / inserted.
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    public <T> Observable<T> get(String path, Map params, Class<T> cls) {
        return call(new Request.Builder().url(withQuery(path, params)).get().build(), cls);
    }

    public <T> Observable<T> fetch(String path, Map params, Class<T> cls) {
        return get(path, params, cls);
    }

    public <T> Observable<T> post(String path, Map params, Class<T> cls) {
        return call(new Request.Builder().url(url(path)).post(form(params)).build(), cls);
    }

    /** Posts body as JSON, with params in the query. */
    public <T> Observable<T> post(String path, String body, Map params, Class<T> cls) {
        return call(new Request.Builder().url(withQuery(path, params))
                .post(RequestBody.create(JSON, body)).build(), cls);
    }

    public <T> Observable<T> postJson(String path, String body, Map params, Class<T> cls) {
        return post(path, body, params, cls);
    }

    /** Posts params to path with the id appended to it. */
    public <T> Observable<T> requestWithId(String path, String id, Map params, Class<T> cls) {
        // Plain string concatenation, so the path must end with a slash for the id to form its own
        // segment; for example, api/message/read/ plus 7 gives api/message/read/7.
        return post(path + id, params, cls);
    }

    /** Posts params as a form; the answer's class is the callback's type argument. */
    @SuppressWarnings("unchecked")
    public <T> void request(String path, Map params, final HttpCallback<T> callback) {
        // The answer class is the callback's declared type argument, read before anything is sent.
        // A type argument that is not a plain class, such as List<X>, fails this cast here, on the
        // caller's thread.
        final Class<T> cls = (Class<T>) callbackType(callback);
        final Request request = new Request.Builder().url(url(path)).post(form(params)).build();
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart();
        // Each call gets a new thread, not the rx io pool. onNext, onCompleted and onError are all
        // posted to the main looper, and onCompleted follows only a success.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = execute(request, cls);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onNext(result);
                            callback.onCompleted();
                        }
                    });
                } catch (final HttpError error) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(error);
                        }
                    });
                }
            }
        }).start();
    }

    /** Uploads file as the multipart part "file", after the given parts. */
    public <T> Observable<T> upload(String path, File file, List<MultipartBody.Part> parts, Class<T> cls) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (MultipartBody.Part part : parts) {
            body.addPart(part);
        }
        // Sent as application/octet-stream with the file's own name as filename; a null parts list
        // throws before any request is built.
        body.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return call(new Request.Builder().url(url(path)).post(body.build()).build(), cls);
    }

    private <T> Observable<T> call(final Request request, final Class<T> cls) {
        // fromCallable defers execute until subscription, so each new subscriber sends the request
        // again; an HttpError thrown there reaches onError.
        return Observable.fromCallable(() -> execute(request, cls));
    }

    private <T> T execute(Request request, Class<T> cls) throws HttpError {
        try (Response response = client.newCall(request).execute()) {
            // The body is read before the status check so that an error's message carries the
            // server's text after the HTTP code.
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new HttpError(response.code(), "HTTP " + response.code() + ": " + text, null);
            }
            // Gson yields null for an empty body, which becomes the empty-answer error rather than
            // a null onNext value.
            T result = gson.fromJson(text, cls);
            if (result == null) {
                throw new HttpError(response.code(), "empty answer", null);
            }
            return result;
        } catch (IOException | RuntimeException e) {
            throw new HttpError(-1, String.valueOf(e.getMessage()), e);
        }
    }

    private static String withQuery(String path, Map params) {
        // Keys and values are turned into strings and a null value becomes an empty parameter, so
        // {page=1, q=null} adds ?page=1&q=; the order follows the map's own iteration order.
        HttpUrl.Builder url = HttpUrl.parse(url(path)).newBuilder();
        if (params != null) {
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                url.addQueryParameter(String.valueOf(key), value == null ? "" : String.valueOf(value));
            }
        }
        return url.build().toString();
    }

    private static RequestBody form(Map params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                form.add(String.valueOf(key), value == null ? "" : String.valueOf(value));
            }
        }
        return form.build();
    }

    private static Type callbackType(Object callback) {
        // Only the interfaces declared by the callback's own class are checked, not its
        // superclasses'. When none is HttpCallback with an argument, Object.class comes back and
        // Gson parses into its generic maps and lists.
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == HttpCallback.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
