/*
 * Map function that ignores the emitted change set and returns the QueryBuilder captured at
 * creation, so each matching table change becomes a request to rerun that same query.
 */
package com.galdarix.diy.util;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.functions.Func1;

final class QueryBuilderFunc implements Func1 {

    private final QueryBuilder queryBuilder;

    private QueryBuilderFunc(QueryBuilder queryBuilder) {
        this.queryBuilder = queryBuilder;
    }

    public static Func1 forBuilder(QueryBuilder queryBuilder) {
        return new QueryBuilderFunc(queryBuilder);
    }

    public Object call(Object ignored) {
        return queryBuilder;
    }
}
