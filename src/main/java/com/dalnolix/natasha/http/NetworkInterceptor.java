/*
 * Logs each call passing through the OkHttp chain as method, URL, response code and elapsed
 * milliseconds, then returns the response unchanged.
 */
package com.dalnolix.natasha.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request that goes out on the network with its status and time taken.
 */
public class NetworkInterceptor implements Interceptor {

    private static final String TAG = "NetworkInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        // If proceed throws, nothing is logged and the IOException propagates.
        Response response = chain.proceed(request);
        // Integer division truncates, so 2,700,000 ns logs as 2 ms.
        Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code()
                + " (" + (System.nanoTime() - start) / 1000000 + " ms)");
        return response;
    }
}
