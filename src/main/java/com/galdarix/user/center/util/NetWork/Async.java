package com.galdarix.user.center.util.NetWork;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galdarix.user.center.UserCenterConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SDK's HTTP helper: a request builder on OkHttp with Gson for JSON.
 * <pre>
 * Async.post().setUrl(url).setParameterDo(body).setAuthorization(auth)
 *         .returnClassIs(AccessToken.class).execute(handler);
 * </pre>
 * The parameter object (a bean or a Map) goes into the query string of a GET, and into the body of
 * the other methods: as JSON when the content type is a JSON one, as a form otherwise. The answer
 * reaches the handler on the main thread.
 */
public class Async {

    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    private final String method;
    private String url;
    private Object parameterDo;
    private String contentType;
    private String authorization;
    private Class<?> returnClass;

    private Async(String method) {
        this.method = method;
    }

    public static Async get() {
        return new Async("GET");
    }

    public static Async post() {
        return new Async("POST");
    }

    public static Async put() {
        return new Async("PUT");
    }

    public static Async delete() {
        return new Async("DELETE");
    }

    public Async setUrl(String url) {
        this.url = url;
        return this;
    }

    /** A bean (its fields, by their names) or a Map of parameters. */
    public Async setParameterDo(Object parameterDo) {
        this.parameterDo = parameterDo;
        return this;
    }

    public Async setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    /** The whole Authorization header value ("Bearer ..."); none is sent when empty. */
    public Async setAuthorization(String authorization) {
        this.authorization = authorization;
        return this;
    }

    public Async returnClassIs(Class<?> returnClass) {
        this.returnClass = returnClass;
        return this;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void execute(final AsyncResponseHandler handler) {
        Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            deliver(handler, false, null, null);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handler, false, null, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    deliver(handler, false, null, null);
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    deliver(handler, false, null, body);
                    return;
                }
                if (returnClass == null || returnClass == String.class) {
                    deliver(handler, true, body, null);
                    return;
                }
                try {
                    deliver(handler, true, GSON.fromJson(body, returnClass), null);
                } catch (RuntimeException e) {
                    deliver(handler, false, null, body);
                }
            }
        });
    }

    private Request buildRequest() {
        HttpUrl httpUrl = HttpUrl.get(url);
        Request.Builder builder = new Request.Builder().header("Accept", "application/json");
        if (!TextUtils.isEmpty(authorization)) {
            builder.header("Authorization", authorization);
        }
        if ("GET".equals(method)) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, JsonElement> entry : parameters().entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), asString(entry.getValue()));
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        builder.url(httpUrl);
        RequestBody body;
        if (parameterDo == null) {
            if ("DELETE".equals(method)) {
                return builder.delete().build();
            }
            body = RequestBody.create(contentType != null ? MediaType.parse(contentType) : null, new byte[0]);
        } else if (contentType != null && contentType.contains("json")) {
            body = RequestBody.create(MediaType.parse(contentType), GSON.toJson(parameterDo));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, JsonElement> entry : parameters().entrySet()) {
                form.add(entry.getKey(), asString(entry.getValue()));
            }
            body = form.build();
        }
        return builder.method(method, body).build();
    }

    /** The parameter object's non-null members. */
    private JsonObject parameters() {
        JsonObject result = new JsonObject();
        if (parameterDo == null) {
            return result;
        }
        JsonElement tree = GSON.toJsonTree(parameterDo);
        if (tree.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
                if (!entry.getValue().isJsonNull()) {
                    result.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }

    private static String asString(JsonElement value) {
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void deliver(final AsyncResponseHandler handler, final boolean success,
                                final Object result, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                handler.execute(success, result, msg);
            }
        });
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            int timeout = UserCenterConfig.getInstance().getTimeout();
            client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
