/*
 * Ignores its input and emits the whole stored list as one item, so the next insert step writes it
 * in a single transaction rather than element by element.
 */
package com.galdarix.diy.mall.data.repository;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class WrapListFunc implements Func1 {


    private final List list;

    private WrapListFunc(List list) {
        this.list = list;
    }

    public static Func1 create(List list) {
        return new WrapListFunc(list);
    }

    @Override
    public Object call(Object o) {
        //noinspection unchecked
        return Observable.just((Object) list);
    }
}
