/*
 * Writes a whole list through the given RxDao in one insert-or-replace transaction.
 * saveProductTypes passes it the list that WrapListFunc emits after the old rows are deleted.
 */
package com.galdarix.diy.mall.data.repository;

import rx.functions.Func1;

@SuppressWarnings("ALL")
final class InsertListFunc implements Func1 {

    private final org.greenrobot.greendao.rx.RxDao dao;

    private InsertListFunc(org.greenrobot.greendao.rx.RxDao dao) {
        this.dao = dao;
    }

    public static Func1 create(org.greenrobot.greendao.rx.RxDao dao) {
        return new InsertListFunc(dao);
    }

    @Override
    public Object call(Object o) {
        return dao.insertOrReplaceInTx((Iterable) o);
    }
}
