/*
 * Subscriber callback that notifies the "ADDRESS" cache kind through the repository. The emitted
 * value is ignored, so it runs once per onNext from an address write.
 */
package com.galdarix.diy.mall.data.repository;

import rx.functions.Action1;

@SuppressWarnings({"ALL", "Convert2Lambda"})
final class ClearAddressCacheAction implements Action1 {

    private final MallRepository repository;

    private ClearAddressCacheAction(MallRepository repository) {
        this.repository = repository;
    }

    public static Action1 create(MallRepository repository) {
        return new ClearAddressCacheAction(repository);
    }

    @Override
    public void call(Object o) {
        repository.clearCache("ADDRESS");
    }
}
