package com.calbedor.trscosmosdk.data;

import com.google.gson.c;
import com.google.gson.n;
import com.calbedor.trscosmosdk.component.JSONComponent;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.Map;

public class GsonJsonComponent implements JSONComponent<n> {
    private c gson;

    public GsonJsonComponent() {
        gson = new c();
    }

    @Override
    public <T> T fromJson(Reader reader, Type type, String tag) {
        return gson.a(reader, type);
    }

    @Override
    public <T> T fromJson(String jsonStr, Type type, String tag) {
        return gson.a(jsonStr, type);
    }

    @Override
    public Class<n> getThrowableClassType() {
        return n.class;
    }

    @Override
    public <T> String toJsonString(T object) {
        return gson.b(object);
    }

    @Override
    public String toJsonString(Map<String, Object> object) {
        return gson.b(object);
    }
}
