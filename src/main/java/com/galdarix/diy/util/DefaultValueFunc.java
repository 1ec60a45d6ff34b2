/*
 * Adapts a stored owner and default value into an RxJava Func1 that passes each incoming query to
 * RxQueryHelper.QueryObservable.justOrDefault. Instances are created only through forOwner.
 */
package com.galdarix.diy.util;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.functions.Func1;

/**
 * 执行查询并发送第一个结果，没有结果时发送默认值
 */
final class DefaultValueFunc implements Func1 {

    private final RxQueryHelper.QueryObservable owner;

    private final Object defaultValue;

    private DefaultValueFunc(RxQueryHelper.QueryObservable owner, Object defaultValue) {
        this.owner = owner;
        this.defaultValue = defaultValue;
    }

    public static Func1 forOwner(RxQueryHelper.QueryObservable owner, Object defaultValue) {
        return new DefaultValueFunc(owner, defaultValue);
    }

    public Object call(Object query) {
        // The raw Func1 input is cast, so any value that is not a QueryBuilder throws a
        // ClassCastException.
        return RxQueryHelper.QueryObservable.justOrDefault(owner, defaultValue, (QueryBuilder) query);
    }
}
