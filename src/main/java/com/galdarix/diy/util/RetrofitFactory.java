/*
 * Builds Retrofit service implementations that share one OkHttpClient. Each createService call
 * starts a fresh builder with ResponseConverterFactory registered ahead of the Gson converter, so
 * Retrofit offers each type to it first. It also adds an RxJava call adapter that subscribes calls
 * on the io scheduler.
 */
package com.galdarix.diy.util;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

public class RetrofitFactory {
    @SuppressWarnings("unused")
    private static final String TAG = RetrofitFactory.class.getSimpleName();

    /**
     * The Z is quoted as a literal, not a zone, so Gson reads and writes these dates in the JVM's
     * default time zone.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private OkHttpClient httpClient;

    public RetrofitFactory(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * A new builder per call, so services built with different base URLs share only the client.
     */
    private Retrofit.Builder newRetrofitBuilder() {
        return new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(new ResponseConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder()
                                .setDateFormat(DATE_FORMAT)
                                .create()
                ))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()));
    }

    /**
     * Retrofit rejects a baseUrl whose path does not end in a slash.
     */
    public <T> T createService(Class<T> service, String baseUrl) {
        return newRetrofitBuilder()
                .baseUrl(baseUrl)
                .build().create(service);
    }

}
