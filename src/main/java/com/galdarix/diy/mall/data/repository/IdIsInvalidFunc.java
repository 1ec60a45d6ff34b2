/*
 * Stateless shared predicate that is true when a Long is zero or negative. clearAddresses applies
 * it to the row count, so only an empty table passes.
 */
package com.galdarix.diy.mall.data.repository;

import rx.functions.Func1;

final class IdIsInvalidFunc implements Func1 {


    private static final IdIsInvalidFunc INSTANCE = new IdIsInvalidFunc();

    private IdIsInvalidFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return ((Long) o) <= 0;
    }
}
