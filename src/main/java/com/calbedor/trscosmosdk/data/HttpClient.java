/*
 * Wraps OkHttp to issue asynchronous GET and POST requests whose JSON responses are parsed by the
 * injected JSONComponent and delivered through a DataCallback. Every request is enqueued, so
 * parsing runs on an OkHttp worker thread, while notifySuccess and notifyFailure post results to a
 * main-looper Handler. The signed variants serialise the form map to JSON and encode it with a
 * timestamp, nonce and SignUtil signature. They then post it as a form or append it as a query
 * string, ending in postBody or getJson. Failures are classified as I/O, HTTP status, JSON parse
 * or unknown errors.
 */
package com.calbedor.trscosmosdk.data;

import android.net.Uri;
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
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {

    public static final String TAG = HttpClient.class.getSimpleName();
    private OkHttpClient okHttpClient;
    private JSONComponent jsonComponent;
    /**
     * Bound to the main looper in the constructor, so callbacks run on the UI thread whatever
     * thread OkHttp answers on.
     */
    private Handler mainHandler;

    /**
     * Package-private, so instances are created from within this package.
     */
    HttpClient(OkHttpClient okHttpClient, JSONComponent jsonComponent) {
        this.okHttpClient = okHttpClient;
        this.jsonComponent = jsonComponent;

        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Does nothing for a null callback; otherwise it wraps errorType and the optional cause in an
     * ApiException and delivers it on the main thread.
     */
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
                     CacheControl cacheControl, Map<String, String> headers, final String tag) {
        // Cache control defaults to FORCE_NETWORK, so the cache is bypassed unless the caller
        // passes a policy.
        Request.Builder builder = new Request.Builder().url(url).get();
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        } else {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        okHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                notifyFailure(ErrorType.ERROR_IO_EXCEPTION, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-success status closes the body unread and reports ERROR_HTTP_WITH_CODE
                // carrying the status, for example 404, with a null cause.
                if (!response.isSuccessful()) {
                    response.close();
                    notifyFailure(ErrorType.ERROR_HTTP_WITH_CODE.withHttpCode(response.code()), null, callback);
                } else {
                    try {
                        // Reading the whole body as a string also closes it; parsing happens here
                        // on the OkHttp thread, and only the result is posted to the main thread.
                        String json = response.body().string();
                        T data = (T) jsonComponent.fromJson(json, type, tag);
                        notifySuccess(data, callback);
                    } catch (Throwable throwable) {
                        // Throwables of the component's parse exception type become
                        // ERROR_JSON_PARSER; anything else thrown while reading or parsing becomes
                        // ERROR_UNKNOWN.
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
        MediaType mediaType = MediaType.parse(MEDIA_TYPE);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, File> entry : files.entrySet()) {
            // Each map key becomes the form field name, and every part gets the filename
            // "image.jpg" and the same media type.
            builder.addFormDataPart(entry.getKey(), "image.jpg", RequestBody.create(mediaType, entry.getValue()));
        }

        // Multipart uploads skip the signing step and go out with the default cache control and no
        // extra headers.
        postBody(url, builder.build(), type, callback, null, null, tag);
    }


    public <T> void postForm(final String url, Map<String, String> formData, final Type type, final DataCallback<T> callback, final String tag) {
        // Delegates to postSignedForm with no cache control and no extra headers.
        postSignedForm(url, formData, type, callback, null, null, tag);
    }


    public <T> void postSignedForm(final String url, Map<String, String> formData, final Type type, final DataCallback<T> callback,
                                   CacheControl cacheControl, Map<String, String> headers, String tag) {
        // The form map is serialised to JSON first; that JSON, once encoded by SignUtil, travels
        // as the "text" field.
        String point = jsonComponent.toJsonString(formData);
        String timestamp = System.currentTimeMillis() + "";
        // nextInt(100) yields 0 to 99, so a nonce looks like "42bbsNonce"; the same nonce and
        // timestamp feed the signature and are sent alongside it.
        String nonce = new Random().nextInt(100) + "bbsNonce";
        String signature = SignUtil.sign("", timestamp, nonce);
        String text = SignUtil.encode(point, "", "");

        FormBody.Builder builder = new FormBody.Builder(Charset.defaultCharset())
                .add("text", text)
                .add("signature", signature)
                .add("timestamp", timestamp)
                .add("appName", "")
                .add("nonce", nonce);
        // The raw form entries are also sent as plain fields after the signed ones, so the server
        // receives the data both encoded and unencoded.
        Iterator<Map.Entry<String, String>> it = formData.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> item = it.next();
            builder.add(item.getKey(), item.getValue());
        }
        Log.d(TAG, "text:" + "text=" + text + "&signature=" + signature + "&timestamp=" + timestamp
                + "&appName=" + "diy" + "&nonce=" + nonce);
        postBody(url, builder.build(), type, callback, cacheControl, headers, tag);
    }


    <T> void postBody(final String url, RequestBody requestBody,
                      final Type type, final DataCallback<T> callback,
                      CacheControl cacheControl, Map<String, String> headers, final String tag) {
        // The tag is attached to the OkHttp request here, while getJson passes it only to the
        // parser, so only POST requests carry it.
        Request.Builder requestBuilder = new Request.Builder().url(url).post(requestBody).tag(tag);
        if (cacheControl != null) {
            requestBuilder.cacheControl(cacheControl);
        } else {
            requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
        }

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        okHttpClient.newCall(requestBuilder.build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        notifyFailure(ErrorType.ERROR_IO_EXCEPTION, e, callback);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (!response.isSuccessful()) {
                            response.close();
                            notifyFailure(ErrorType.ERROR_HTTP_WITH_CODE.withHttpCode(response.code()), null, callback);
                        } else {
                            try {
                                // The body is streamed through charStream into the parser rather
                                // than buffered as a string, and the response is closed after
                                // either success or a caught failure.
                                T data = (T) jsonComponent.fromJson(response.body().charStream(), type, tag);
                                notifySuccess(data, callback);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                                if (jsonComponent.getThrowableClassType().isInstance(throwable)) {
                                    notifyFailure(ErrorType.ERROR_JSON_PARSER, throwable, callback);
                                } else {
                                    notifyFailure(ErrorType.ERROR_UNKNOWN, throwable, callback);
                                }
                            }
                            response.close();
                        }
                    }
                });
    }


    /**
     * Delegates to getSignedWithHeaders with no cache control and no extra headers.
     */
    public <T> void getSigned(String url, Map<String, String> formData, final Type type, final DataCallback<T> callback, String tag) {
        getSignedWithHeaders(url, formData, type, callback, null, null, tag);
    }

    public <T> void getSignedWithHeaders(String url, Map<String, String> formData, final Type type, final DataCallback<T> callback,
                                         CacheControl cacheControl, Map<String, String> headers, String tag) {
        String point = jsonComponent.toJsonString(formData);
        String timestamp = System.currentTimeMillis() + "";
        String nonce = new Random().nextInt(100) + "bbsNonce";
        String signature = SignUtil.sign("", timestamp, nonce);
        String text = SignUtil.encode(point, "", "");

        // Only text and the form entries are URI-encoded, and signature, timestamp and nonce are
        // appended as they are. Because a "?" is prepended, url must not already carry a query
        // string.
        StringBuilder builder = new StringBuilder()
                .append("?")
                .append("text=").append(Uri.encode(text)).append("&")
                .append("signature=").append(signature).append("&")
                .append("timestamp=").append(timestamp).append("&")
                .append("appName=").append("").append("&")
                .append("nonce=").append(nonce);
        Iterator<Map.Entry<String, String>> it = formData.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> item = it.next();
            builder.append("&").append(Uri.encode(item.getKey())).append("=").append(Uri.encode(item.getValue()));
        }
        String query = builder.toString();
        Log.d(TAG, "text:" + query);
        // The request goes through getJson, so its FORCE_NETWORK default and header handling apply
        // here too.
        getJson(url + query, type, callback, cacheControl, headers, tag);
    }

}
