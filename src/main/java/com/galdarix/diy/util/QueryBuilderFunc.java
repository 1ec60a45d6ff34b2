package com.galdarix.diy.util;

import org.greenrobot.greendao.query.i;

import rx.functions.Func1;

final class QueryBuilderFunc implements Func1 {

    private final i queryBuilder;

    private QueryBuilderFunc(i queryBuilder) {
        this.queryBuilder = queryBuilder;
    }

    public static Func1 forBuilder(i queryBuilder) {
        return new QueryBuilderFunc(queryBuilder);
    }

    public Object call(Object ignored) {
        return queryBuilder;
    }
}
