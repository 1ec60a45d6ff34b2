package com.calbedor.trscosmosdk.data;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calbedor.trscosmosdk.component.JSONComponent;
import com.calbedor.trscosmosdk.data.error.ApiException;
import com.calbedor.trscosmosdk.data.error.ErrorType;
import com.calbedor.trscosmosdk.data.security.SignUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.c;
import okhttp3.l;
import okhttp3.o;
import okhttp3.p;
import okhttp3.q;
import okhttp3.s;
import okhttp3.t;
import okhttp3.u;

public class HttpClient {

    public static final String TAG = HttpClient.class.getSimpleName();
    private q okHttpClient;
    private JSONComponent jsonComponent;
    private Handler mainHandler;

    HttpClient(q okHttpClient, JSONComponent jsonComponent) {
        this.okHttpClient = okHttpClient;
        this.jsonComponent = jsonComponent;

        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    private void notifyFailure(final ErrorType errorType, final Throwable errorTrace, final DataCallback callback) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d("handlerFailure", errorType.name());
                    callback.onError(new ApiException(errorType, errorTrace));
                }
            });
        }
    }

    private <T> void notifySuccess(final T data, final DataCallback<T> callback) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(data);
                }
            });
        }
    }

    /**
     * @param callback       回调的方法会体现在主线程中，只需要注意onSuccess方法，在新的线程中完成解析工作
     */
    <T> void getJson(final String url, final Type type, final DataCallback<T> callback,
                     c cacheControl, Map<String, String> headers, final String tag) {
        s.a builder = new s.a().a(url).a();
        if (cacheControl != null) {
            builder.a(cacheControl);
        } else {
            builder.a(c.a);
        }

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.b(entry.getKey(), entry.getValue());
            }
        }

        okHttpClient.newCall(builder.d()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                com.google.a.a.a.a.a.a.b(e);
                notifyFailure(ErrorType.ERROR_IO_EXCEPTION, e, callback);
            }

            @Override
            public void onResponse(Call call, u response) {
                if (!response.d()) {
                    notifyFailure(ErrorType.ERROR_HTTP_WITH_CODE.withHttpCode(response.c()), null, callback);
                } else {
                    try {
                        String json = response.h().string();
                        T data = (T) jsonComponent.fromJson(json, type, tag);
                        notifySuccess(data, callback);
                    } catch (Throwable throwable) {
                        if (jsonComponent.getThrowableClassType().isInstance(throwable)) {
                            notifyFailure(ErrorType.ERROR_JSON_PARSER, throwable, callback);
                        } else {
                            notifyFailure(ErrorType.ERROR_UNKNOWN, throwable, callback);
                        }
                    }
                }
            }
        });
    }

    public <T> void uploadFiles(final String url, Map<String, File> files, final String MEDIA_TYPE, final Type type, final DataCallback<T> callback, final String tag) {
        o mediaType = o.a(MEDIA_TYPE);
        p.a builder = new p.a().a(p.e);
        for (Map.Entry<String, File> entry : files.entrySet()) {
            builder.a(entry.getKey(), "image.jpg", t.create(mediaType, entry.getValue()));
        }

        postBody(url, builder.a(), type, callback, null, null, tag);
    }


    public <T> void postForm(final String url, Map<String, String> formData, final Type type, final DataCallback<T> callback, final String tag) {
        postSignedForm(url, formData, type, callback, null, null, tag);
    }


    public <T> void postSignedForm(final String url, Map<String, String> formData, final Type type, final DataCallback<T> callback,
                                   c cacheControl, Map<String, String> headers, String tag) {
        String point = jsonComponent.toJsonString(formData);
        String timestamp = System.currentTimeMillis() + "";
        String nonce = new Random().nextInt(100) + "bbsNonce";
        String signature = SignUtil.sign("", timestamp, nonce);
        String text = SignUtil.encode(point, "", "");

        l.a builder = new l.a(Charset.defaultCharset())
                .a("text", text)
                .a("signature", signature)
                .a("timestamp", timestamp)
                .a("appName", "")
                .a("nonce", nonce);
        Iterator<Map.Entry<String, String>> it = formData.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> item = it.next();
            builder.a(item.getKey(), item.getValue());
        }
        Log.d(TAG, "text:" + "text=" + text + "&signature=" + signature + "&timestamp=" + timestamp
                + "&appName=" + "diy" + "&nonce=" + nonce);
        postBody(url, builder.a(), type, callback, cacheControl, headers, tag);
    }


    <T> void postBody(final String url, t requestBody,
                      final Type type, final DataCallback<T> callback,
                      c cacheControl, Map<String, String> headers, final String tag) {
        s.a requestBuilder = new s.a().a(url).a(requestBody).a((Object) tag);
        if (cacheControl != null) {
            requestBuilder.a(cacheControl);
        } else {
            requestBuilder.a(c.a);
        }

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.b(entry.getKey(), entry.getValue());
            }
        }

        okHttpClient.newCall(requestBuilder.d())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        com.google.a.a.a.a.a.a.b(e);
                        notifyFailure(ErrorType.ERROR_IO_EXCEPTION, e, callback);
                    }

                    @Override
                    public void onResponse(Call call, u response) {
                        if (!response.d()) {
                            notifyFailure(ErrorType.ERROR_HTTP_WITH_CODE.withHttpCode(response.c()), null, callback);
                        } else {
                            try {
                                T data = (T) jsonComponent.fromJson(response.h().charStream(), type, tag);
                                notifySuccess(data, callback);
                            } catch (Throwable throwable) {
                                com.google.a.a.a.a.a.a.b(throwable);
                                if (jsonComponent.getThrowableClassType().isInstance(throwable)) {
                                    notifyFailure(ErrorType.ERROR_JSON_PARSER, throwable, callback);
                                } else {
                                    notifyFailure(ErrorType.ERROR_UNKNOWN, throwable, callback);
                                }
                            }
                        }
                    }
                });
    }


    public <T> void getSigned(String url, Map<String, String> formData, final Type type, final DataCallback<T> callback, String tag) {
        getSignedWithHeaders(url, formData, type, callback, null, null, tag);
    }

    public <T> void getSignedWithHeaders(String url, Map<String, String> formData, final Type type, final DataCallback<T> callback,
                                         c cacheControl, Map<String, String> headers, String tag) {
        String point = jsonComponent.toJsonString(formData);
        String timestamp = System.currentTimeMillis() + "";
        String nonce = new Random().nextInt(100) + "bbsNonce";
        String signature = SignUtil.sign("", timestamp, nonce);
        String text = SignUtil.encode(point, "", "");

        StringBuilder builder = new StringBuilder()
                .append("?")
                .append("text=").append(text).append("&")
                .append("signature=").append(signature).append("&")
                .append("timestamp=").append(timestamp).append("&")
                .append("appName=").append("").append("&")
                .append("nonce=").append(nonce);
        Iterator<Map.Entry<String, String>> it = formData.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> item = it.next();
            builder.append("&").append(item.getKey()).append("=").append(item.getValue());
        }
        String query = builder.toString();
        Log.d(TAG, "text:" + query);
        getJson(url + query, type, callback, cacheControl, headers, tag);
    }

}
