package com.galdarix.diy.util;

import android.content.Context;

import java.io.IOException;
import java.io.InterruptedIOException;

import com.galdarix.diy.R;
import com.galdarix.diy.base.NetworkUnavailableException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 网络拦截器
 */

public class NetworkInterceptor implements Interceptor {

    private Context context;

    public NetworkInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Fails before any request is sent when offline, giving the UI a distinct exception type.
        if (!AndroidUtils.isNetworkAvailable(context))
            throw new NetworkUnavailableException();

        try {
            return chain.proceed(chain.request());
        } catch (IOException e) {
            // Every I/O failure is rethrown as InterruptedIOException with the generic message,
            // which getErrorMessage maps to the network error text.
            throw new InterruptedIOException(context.getString(R.string.net_work_error_msg));
        }
    }

}
