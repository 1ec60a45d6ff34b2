/*
 * Stateless, shared flatMap function that runs a QueryBuilder and wraps all resulting rows in a
 * one-item Observable of a List, which is empty when no rows match.
 */
package com.galdarix.diy.util;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.functions.Func1;

final class ToListFunc implements Func1 {

    private static final ToListFunc INSTANCE = new ToListFunc();

    private ToListFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    public Object call(Object query) {
        return Observable.from(((QueryBuilder) query).build().list()).toList();
    }
}
