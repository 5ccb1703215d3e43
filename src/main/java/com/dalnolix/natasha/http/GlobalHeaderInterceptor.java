/*
 * Adds an Authorization header to every request through this client. The value is computed per
 * call from the current time in milliseconds via AesUtils.encryptNumber, so each request carries a
 * fresh value.
 */
package com.dalnolix.natasha.http;

import com.dalnolix.natasha.utils.AesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request newRequest = originalRequest.newBuilder()
                .addHeader("Authorization", getAuthorization())
                .build();
        return chain.proceed(newRequest);
    }

    /**
     * An encryption error is rethrown unchecked, so the call fails rather than going out without
     * the header.
     */
    private String getAuthorization() {
        try {
            long nowDate = System.currentTimeMillis();
            return AesUtils.encryptNumber(nowDate);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
