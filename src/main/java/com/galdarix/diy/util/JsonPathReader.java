package com.galdarix.diy.util;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.TypeRef;
import com.jayway.jsonpath.internal.JsonContext;
import com.jayway.jsonpath.spi.json.GsonJsonProvider;
import com.jayway.jsonpath.spi.mapper.GsonMappingProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Wraps a JsonPath context with Gson-backed parsing and lenient typed reads that return defaults
 * instead of throwing.
 */
public class JsonPathReader extends JsonContext {

    private final static String TAG = JsonPathReader.class.getSimpleName();

    private JsonPathReader(Configuration configuration) {
        super(configuration);
    }

    public static JsonPathReader create(Gson gson) {
        // The same Gson instance handles both JSON parsing and mapping to Java types, so its
        // registered adapters apply to reads.
        Configuration configuration = Configuration.builder()
                .jsonProvider(new GsonJsonProvider(gson))
                .mappingProvider(new GsonMappingProvider(gson))
                .build();
        return new JsonPathReader(configuration);
    }

    public JsonPathReader parseFile(File file) throws IOException {
        super.parse(file);
        return this;
    }

    public JsonPathReader parseStream(InputStream stream) {
        super.parse(stream);
        return this;
    }

    public JsonPathReader parseStreamWithCharset(InputStream stream, String charset) {
        super.parse(stream, charset);
        return this;
    }

    public JsonPathReader parseObject(Object obj) {
        super.parse(obj);
        return this;
    }

    public JsonPathReader parseString(String json) {
        super.parse(json);
        return this;
    }

    /**
     * 当有子节点但是类型非T时，这里有问题。验证是否匹配
     */
    public <T> T readAs(@NonNull Class<T> clz) {
        T obj = null;
        try {
            // Maps the whole document to clz; a failure of that exception type yields null.
            obj = read("$", clz);
        } catch (com.jayway.jsonpath.JsonPathException e) {
            // 如果此时$并非{}，那么其实不需要解析
        }
        return obj;
    }

    public String readRootString() {
        return readString("$");
    }

    public <T> List<T> readList(@NonNull TypeRef<List<T>> typeRef) {
        return readList("$", typeRef);
    }

    /**
     * 读取失败时返回 Collections.emptyList()
     */
    public <T> List<T> readList(@NonNull String path, @NonNull TypeRef<List<T>> typeRef) {
        List<T> list;
        try {
            list = read(path, typeRef);
        } catch (com.jayway.jsonpath.JsonPathException e) {
            // Missing path or mapping failure gives an immutable empty list, so callers must not
            // add to the result.
            list = Collections.emptyList();
        }
        return list;
    }

    public Boolean readRootBoolean() {
        return readBoolean("$");
    }

    public String readString(@NonNull String path) {
        String value = null;
        try {
            // Any failure returns null, unlike the numeric readers, which return zero.
            value = read(path, String.class);
        } catch (Exception e) {
        }
        return value;
    }

    public Boolean readBoolean(@NonNull String path) {
        Boolean value;
        try {
            value = read(path, Boolean.class);
        } catch (Exception e) {
            // A missing or non-boolean value is indistinguishable from a real false.
            value = false;
        }
        return value;
    }

    public Integer readRootInteger() {
        return readInteger("$");
    }

    public Integer readInteger(@NonNull String path) {
        Integer value;
        try {
            value = read(path, Integer.class);
        } catch (Exception e) {
            // A missing value reads as 0, the same as a stored 0; use exists() to tell them apart.
            value = 0;
        }
        return value;
    }

    public Long readLong(@NonNull String path) {
        Long value;
        try {
            value = read(path, Long.class);
        } catch (Exception e) {
            value = 0L;
        }
        return value;
    }

    public Double readDouble(@NonNull String path) {
        Double value;
        try {
            value = read(path, Double.class);
        } catch (Exception e) {
            value = 0d;
        }
        return value;
    }

    public Float readFloat(@NonNull String path) {
        Float value;
        try {
            value = read(path, Float.class);
        } catch (Exception e) {
            value = 0f;
        }
        return value;
    }

    public Character readCharacter(@NonNull String path) {
        Character value = null;
        try {
            value = read(path, Character.class);
        } catch (Exception e) {
        }
        return value;
    }

    public boolean exists(@NonNull String path) {
        boolean exists = false;
        try {
            // A path present with a JSON null value also counts as not existing.
            exists = read(path) != null;
        } catch (com.jayway.jsonpath.JsonPathException e) {
        }
        return exists;
    }

    @Override
    public DocumentContext parse(File json) throws IOException {
        // Routed through the chaining methods, so every parse overload returns this reader with
        // the new document.
        return parseFile(json);
    }

    @Override
    public DocumentContext parse(InputStream json) {
        return parseStream(json);
    }

    @Override
    public DocumentContext parse(InputStream json, String charset) {
        return parseStreamWithCharset(json, charset);
    }

    @Override
    public DocumentContext parse(Object json) {
        return parseObject(json);
    }

    @Override
    public DocumentContext parse(String json) {
        return parseString(json);
    }

    public static class TypeReferences {
        public static TypeRef<List<String>> STRING_LIST = new TypeRef<List<String>>() {
        };
        public static TypeRef<List<Long>> LONG_LIST = new TypeRef<List<Long>>() {
        };
        public static TypeRef<List<Boolean>> BOOLEAN_LIST = new TypeRef<List<Boolean>>() {
        };
        public static TypeRef<List<Integer>> INTEGER_LIST = new TypeRef<List<Integer>>() {
        };
        public static TypeRef<List<Float>> FLOAT_LIST = new TypeRef<List<Float>>() {
        };
    }
}
