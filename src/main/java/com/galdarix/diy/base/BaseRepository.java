package com.galdarix.diy.base;

import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.diy.util.NumberTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.functions.Func1;

/**
 * Base of the data repositories: turns the servers' {success, msg, data} answers (the
 * community's {isSuccess, resultMsg, data}) into a JsonPathReader over the whole answer (or the
 * message string), and an unsuccessful answer into an error that carries the server's message.
 */
public class BaseRepository {

    protected final Gson gson;

    public BaseRepository(Gson gson) {
        this.gson = gson;
    }

    /**
     * A Gson builder whose number adapters read null or unparsable numbers as zero.
     */
    public static GsonBuilder createGsonBuilder() {
        return new GsonBuilder()
                .registerTypeAdapter(Integer.class, new NumberTypeAdapter.IntegerAdapter())
                .registerTypeAdapter(int.class, new NumberTypeAdapter.IntegerAdapter())
                .registerTypeAdapter(Long.class, new NumberTypeAdapter.LongAdapter())
                .registerTypeAdapter(long.class, new NumberTypeAdapter.LongAdapter())
                .registerTypeAdapter(Double.class, new NumberTypeAdapter.DoubleAdapter())
                .registerTypeAdapter(double.class, new NumberTypeAdapter.DoubleAdapter())
                .registerTypeAdapter(Float.class, new NumberTypeAdapter.FloatAdapter())
                .registerTypeAdapter(float.class, new NumberTypeAdapter.FloatAdapter());
    }

    protected JsonPathReader read(ResponseBody body) throws Exception {
        JsonPathReader reader = JsonPathReader.create(gson);
        reader.parseString(body.string());
        if (reader.exists("$.success") && !reader.readBoolean("$.success")) {
            throw new Exception(reader.readString("$.msg"));
        }
        if (reader.exists("$.isSuccess") && !reader.readBoolean("$.isSuccess")) {
            throw new Exception(reader.readString("$.resultMsg"));
        }
        return reader;
    }

    protected Func1<ResponseBody, Observable<JsonPathReader>> jsonTransformer() {
        return body -> {
            try {
                return Observable.just(read(body));
            } catch (Exception e) {
                return Observable.error(e);
            }
        };
    }

    /**
     * The server's message of a successful answer.
     */
    protected Func1<ResponseBody, Observable<String>> stringTransformer() {
        return body -> {
            try {
                return Observable.just(read(body).readString("$.msg"));
            } catch (Exception e) {
                return Observable.error(e);
            }
        };
    }
}
