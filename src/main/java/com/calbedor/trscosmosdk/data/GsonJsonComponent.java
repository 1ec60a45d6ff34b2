/*
 * Adapts one Gson instance to the JSONComponent interface; both parse methods ignore the tag
 * argument. JsonParseException is reported as the failure type so that callers can classify parse
 * errors.
 */
package com.calbedor.trscosmosdk.data;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.calbedor.trscosmosdk.component.JSONComponent;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.Map;

public class GsonJsonComponent implements JSONComponent<JsonParseException> {
    private Gson gson;

    public GsonJsonComponent() {
        gson = new Gson();
    }

    @Override
    public <T> T fromJson(Reader reader, Type type, String tag) {
        return gson.fromJson(reader, type);
    }

    @Override
    public <T> T fromJson(String jsonStr, Type type, String tag) {
        return gson.fromJson(jsonStr, type);
    }

    /**
     * HttpClient checks caught throwables against this class to tell JSON parse failures apart
     * from other errors.
     */
    @Override
    public Class<JsonParseException> getThrowableClassType() {
        return JsonParseException.class;
    }

    @Override
    public <T> String toJsonString(T object) {
        return gson.toJson(object);
    }

    @Override
    public String toJsonString(Map<String, Object> object) {
        return gson.toJson(object);
    }
}
