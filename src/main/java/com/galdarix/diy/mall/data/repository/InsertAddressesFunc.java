/*
 * Writes a list of addresses as one greenDAO insert-or-replace transaction. clearAddresses feeds
 * it the city list parsed from the asset file.
 */
package com.galdarix.diy.mall.data.repository;

import rx.functions.Func1;

@SuppressWarnings("ALL")
final class InsertAddressesFunc implements Func1 {

    private final org.greenrobot.greendao.rx.RxDao dao;

    private InsertAddressesFunc(org.greenrobot.greendao.rx.RxDao dao) {
        this.dao = dao;
    }

    public static Func1 create(org.greenrobot.greendao.rx.RxDao dao) {
        return new InsertAddressesFunc(dao);
    }

    @Override
    public Object call(Object o) {
        return dao.insertOrReplaceInTx((Iterable) o);
    }
}
