package com.calbedor.trscosmosdk.component;

import android.support.annotation.Keep;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * E is the exception type that parsing throws, exposed through getThrowableClassType so callers
 * can tell parse failures apart.
 */
@Keep
public interface JSONComponent<E extends Throwable> extends Component {

    /**
     * 对象序列化
     */
    <T> String toJsonString(T srcObject);

    /**
     * 将Map转化为Json字符串
     *
     * @param paramMap 特定的Map
     */
    String toJsonString(Map<String, Object> paramMap);

    /**
     * 反序列化字符串
     *
     * @param json          字符串
     * @param type          泛型
     * @param specificField 指定字段名，获取数据
     */
    <T> T fromJson(String json, Type type, String specificField);

    /**
     * 通过输入流读取
     *
     * @param inputReader   输入流
     * @param type          泛型
     * @param specificField 指定字段名，获取数据
     */
    <T> T fromJson(Reader inputReader, Type type, String specificField);

    /**
     * 获取解析异常
     */
    Class<E> getThrowableClassType();
}
