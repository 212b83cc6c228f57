package cn.lannenia.wlgame.base.mvp.model;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a model's requests on the io scheduler and delivers their answers on the main thread.
 */
public class BaseModel {
    protected Context context;

    public BaseModel(Context context) {
        this.context = context;
    }

    public <T> void call(Observable<T> observable, Subscriber<T> subscriber) {
        subscribe(observable, subscriber);
    }

    public <T> void subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
