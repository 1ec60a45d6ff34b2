/*
 * Completion callback for saveProductTypes that notifies "PRODUCT_TYPE", the same kind under which
 * observeProductTypes registers its sorted query.
 */
package com.galdarix.diy.mall.data.repository;

import rx.functions.Action0;

final class ClearProductTypesAction implements Action0 {


    private final MallRepository repository;

    private ClearProductTypesAction(MallRepository repository) {
        this.repository = repository;
    }

    public static Action0 create(MallRepository repository) {
        return new ClearProductTypesAction(repository);
    }

    @Override
    public void call() {
        repository.cache.notifyTableChanged("PRODUCT_TYPE");
    }
}
