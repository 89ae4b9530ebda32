package com.evbero.showme.android.util.requst;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for the Retrofit observables: the request runs on the io pool and the result
 * is delivered on the main thread.
 */
public class RxUtils {

    /**
     * Bound to the main looper, whichever thread first loads this class.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The main thread as an Rx scheduler; results are posted to the main looper.
     */
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN_HANDLER::post);

    public static <T> ObservableTransformer<T, T> rxObserableSchedulerHelper() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // unsubscribeOn keeps disposal work off the main thread. observeOn comes last so
                // everything downstream runs on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(MAIN_THREAD);
            }
        };
    }
}
