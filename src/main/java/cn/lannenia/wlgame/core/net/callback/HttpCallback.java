package cn.lannenia.wlgame.core.net.callback;

import cn.lannenia.wlgame.core.net.error.HttpError;

/**
 * Callbacks of ApiClient.request, delivered on the main thread.
 */
public interface HttpCallback<T> {
    void onStart();

    void onNext(T t);

    void onError(HttpError error);

    void onCompleted();
}
