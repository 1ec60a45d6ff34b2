/*
 * Completion callback for saveBanners that notifies the cache kind of one banner group once its
 * rows are rewritten.
 */
package com.galdarix.diy.mall.data.repository;

import rx.functions.Action0;

final class CacheBannerAction implements Action0 {


    private final MallRepository repository;
    private final String key;

    private CacheBannerAction(MallRepository repository, String key) {
        this.repository = repository;
        this.key = key;
    }

    public static Action0 create(MallRepository repository, String key) {
        return new CacheBannerAction(repository, key);
    }


    @Override
    public void call() {
        // This must equal the kind built in observeBanners: key "home" gives "BANNER_INFOhome" in
        // both places.
        repository.cache.notifyTableChanged("BANNER_INFO" + key);
    }
}
