/*
 * Runs when saveBannerInfos completes and passes "BANNER_INFO" plus the key to removeCache.
 * getBannerInfos gives observeList the same key, so watchers of that banner key are signalled.
 */
package com.galdarix.haierdiy.raphael.data.cache;

import rx.functions.Action0;

final class BannerRefreshAction implements Action0 {

    private final CacheDataSource dataSource;
    private final String key;

    private BannerRefreshAction(CacheDataSource dataSource, String key) {
        this.dataSource = dataSource;
        this.key = key;
    }

    public static Action0 create(CacheDataSource dataSource, String key) {
        return new BannerRefreshAction(dataSource, key);
    }

    @Override
    public void call() {
        dataSource.removeCache("BANNER_INFO" + key);
    }
}
