/*
 * Ignores its input and emits each element of the stored list as a separate item. saveBanners uses
 * it to turn the delete signal into the banners to stamp.
 */
package com.galdarix.diy.mall.data.repository;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ObservableListFunc implements Func1 {

    private final List list;

    private ObservableListFunc(List list) {
        this.list = list;
    }

    public static Func1 create(List list) {
        return new ObservableListFunc(list);
    }

    @Override
    public Object call(Object o2) {
        //noinspection unchecked
        return Observable.from(list);
    }
}
