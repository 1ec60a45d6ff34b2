/*
 * Adds a bearer Authorization header to outgoing OkHttp requests, but only when a stored token is
 * present and the request does not already carry that header.
 */
package com.galdarix.diy.util;

import android.text.TextUtils;

import com.galdarix.diy.api.UserUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the logged-in user's access token with each request as a bearer token.
 */
public class AccessTokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = UserUtil.getAccessToken();
        // A header already set by the caller is kept; an empty or null token sends the request
        // unchanged.
        if (!TextUtils.isEmpty(token) && request.header("Authorization") == null) {
            // Requests are immutable, so a new one is built; token abc becomes "Bearer abc".
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
