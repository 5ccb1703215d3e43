/*
 * Used through compose(RxTransformer.transform()). subscribeOn runs the subscription and the
 * upstream work on the io scheduler, and observeOn moves onNext, onError and onComplete to the
 * main thread, so observers can touch views.
 */
package com.ziyouapp.basic_lib.base;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and delivers its result on Android's main thread.
 */
public class RxTransformer {

    public static <T> ObservableTransformer<T, T> transform() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
