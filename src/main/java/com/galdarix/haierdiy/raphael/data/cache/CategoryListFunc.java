/*
 * Ignores the deleteAll result and emits the captured category list item by item, ready for toList
 * to gather.
 */
package com.galdarix.haierdiy.raphael.data.cache;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class CategoryListFunc implements Func1 {

    private final List list;

    private CategoryListFunc(List list) {
        this.list = list;
    }

    public static Func1 create(final List list) {
        return new CategoryListFunc(list);
    }

    @Override
    public Object call(Object x) {
        return Observable.from(list);
    }


}
