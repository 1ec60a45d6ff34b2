package com.galdarix.diy.mall.data.repository;

import rx.functions.Func1;

/**
 * This inserts the emitted Iterable of addresses through the given dao.
 */
@SuppressWarnings("ALL")
final class InsertAddressesFunc implements Func1 {

    private final org.greenrobot.greendao.b.b dao;

    private InsertAddressesFunc(org.greenrobot.greendao.b.b dao) {
        this.dao = dao;
    }

    public static Func1 create(org.greenrobot.greendao.b.b dao) {
        return new InsertAddressesFunc(dao);
    }

    @Override
    public Object call(Object o) {
        return dao.a((Iterable) o);
    }
}
