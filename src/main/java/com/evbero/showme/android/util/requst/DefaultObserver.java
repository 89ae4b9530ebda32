/*
 * Base RxJava observer for network requests that leaves onNext to subclasses and handles the end
 * of a stream itself. onSubscribe collects each Disposable, and onError maps the exception type to
 * a reason, which onException shows as a toast before the subscriptions are cleared. onComplete
 * disposes the container, so one instance serves a single subscription.
 */
package com.evbero.showme.android.util.requst;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.hjq.toast.Toaster;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

/**
 * 功能描述:默认观察者,订阅者,处理异常
 */
public abstract class DefaultObserver<T> implements Observer<T> {

    private static final String TAG = "DefaultObserver";
    /**
     * 管理rx的生命周期
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    public void onSubscribe(Disposable d) {
        // Kept so that onError and onComplete can release the subscription.
        compositeDisposable.add(d);
    }


    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: " + e.getMessage());

        // Checked in order, so the first matching type wins; SocketTimeoutException extends
        // InterruptedIOException and therefore lands in CONNECT_TIMEOUT.
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            //   网络连接异常
            onException(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            //   连接超时
            onException(ExceptionReason.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            //  解析异常
            onException(ExceptionReason.PARSE_ERROR);
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR);
        }

        /*解除订阅*/
        if (compositeDisposable != null) {
            // clear() disposes every added Disposable but leaves the container usable.
            compositeDisposable.clear();
        }
    }

    private void onException(ExceptionReason reason) {
        // Each reason shows one fixed message, and no value is returned.
        switch (reason) {
            case CONNECT_ERROR:
                Toaster.show("网络连接失败，请检查网络");
                break;
            case CONNECT_TIMEOUT:
                Toaster.show("网络链接超时，请检查网络");
                break;
            case BAD_NETWORK:
                Toaster.show("网络出小差了");
                break;
            case PARSE_ERROR:
                Toaster.show("网络解析异常");
                break;
            case UNKNOWN_ERROR:
                Toaster.show("未知错误，请联系管理员");
                break;
            default:
                break;
        }
    }

    @Override
    public void onComplete() {
        //  解除订阅
        if (compositeDisposable != null) {
            // After dispose() the container disposes any Disposable added later straight away, so
            // a resubscribed instance would be cut off at once.
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
    }

    /**
     * 功能描述: 请求异常原因
     */
    public enum ExceptionReason {
        PARSE_ERROR,
        BAD_NETWORK,
        CONNECT_ERROR,
        CONNECT_TIMEOUT,
        UNKNOWN_ERROR
    }
}
