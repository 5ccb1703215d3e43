/*
 * onNext hands each item to onSuccess, and onError turns any throwable into an ApiException
 * through toApiException before calling onFailure. Subscription and completion need no handling
 * here.
 */
package http;

import com.alibaba.fastjson.JSONException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Hands each response to onSuccess, and turns every error into an ApiException for onFailure.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(ApiException e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(toApiException(e));
    }

    @Override
    public void onComplete() {
    }

    /**
     * The order of the checks matters: UnknownHostException and SocketTimeoutException are both
     * IOExceptions, so they must be tested before the IOException branch, or they would get the
     * generic network message. Example: a 404 with the reason "Not Found" becomes "HTTP 404 Not
     * Found"; with an empty reason it becomes "HTTP 404".
     */
    static ApiException toApiException(Throwable e) {
        String message;
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            message = "HTTP " + http.code() + (http.message().isEmpty() ? "" : " " + http.message());
        } else if (e instanceof UnknownHostException) {
            message = "Network unavailable: " + e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            message = "Network timeout";
        } else if (e instanceof IOException) {
            message = "Network error: " + e.getMessage();
        } else if (e instanceof JSONException) {
            message = "Invalid response: " + e.getMessage();
        } else {
            // With no message, the class's simple name is used; a bare NullPointerException
            // becomes "NullPointerException".
            message = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
        }
        return new ApiException(message, e);
    }
}
