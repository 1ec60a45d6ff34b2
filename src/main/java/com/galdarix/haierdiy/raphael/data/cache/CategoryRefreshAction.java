/*
 * Runs when saveOriginalityCategories completes and passes "ORIGINALITY_CATEGORY" to removeCache,
 * the key getOriginalityCategories observes.
 */
package com.galdarix.haierdiy.raphael.data.cache;

import rx.functions.Action0;

final class CategoryRefreshAction implements Action0 {

    private final CacheDataSource dataSource;

    private CategoryRefreshAction(CacheDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Action0 create(CacheDataSource dataSource) {
        return new CategoryRefreshAction(dataSource);
    }

    @Override
    public void call() {
        dataSource.removeCache("ORIGINALITY_CATEGORY");
    }
}
