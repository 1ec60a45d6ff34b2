/*
 * Maps each emitted QueryBuilder to a one-item Observable holding the first row of that query, by
 * delegating to QueryObservable.justFirst with the owner captured at creation; the item is null
 * when no rows match.
 */
package com.galdarix.diy.util;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.functions.Func1;

/**
 * 执行查询并发送第一个结果
 */
final class FirstValueFunc implements Func1 {

    private final RxQueryHelper.QueryObservable owner;

    private FirstValueFunc(RxQueryHelper.QueryObservable owner) {
        this.owner = owner;
    }

    public static Func1 forOwner(RxQueryHelper.QueryObservable owner) {
        return new FirstValueFunc(owner);
    }

    public Object call(Object query) {
        return RxQueryHelper.QueryObservable.justFirst(owner, (QueryBuilder) query);
    }
}
