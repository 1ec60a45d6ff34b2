/*
 * `flatMap` step for `loadCachedResponse`. Each cached `ServerResponse` goes to `readResponseData`
 * along with the repository, whose Gson parses the data into a reader, or null when there is no
 * data.
 */
package com.galdarix.diy.mall.data;

import com.galdarix.diy.mall.data.model.ServerResponse;

import rx.functions.Func1;

final class ResponseDataMapper implements Func1 {

    private final MallDataRepository repository;

    private ResponseDataMapper(final MallDataRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(final MallDataRepository repository) {
        return new ResponseDataMapper(repository);
    }

    @Override
    public Object call(final Object o) {
        return MallDataRepository.readResponseData(repository, (ServerResponse) o);
    }
}
