/*
 * Inserts a gathered list of categories into the database in one greenDAO transaction, as the last
 * flatMap step of CacheDataSource.saveOriginalityCategories.
 */
package com.galdarix.haierdiy.raphael.data.cache;

import rx.functions.Func1;

final class CategoryInsertFunc implements Func1 {

    private final org.greenrobot.greendao.rx.RxDao dao;

    private CategoryInsertFunc(org.greenrobot.greendao.rx.RxDao dao) {
        this.dao = dao;
    }

    public static Func1 create(org.greenrobot.greendao.rx.RxDao dao) {
        return new CategoryInsertFunc(dao);
    }

    @Override
    public Object call(Object x) {
        return dao.insertInTx((Iterable) x);
    }

}
