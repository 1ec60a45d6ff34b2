/*
 * Ignores its input and returns the city address list parsed by MallRepository.loadCityList.
 * clearAddresses maps the row count to it.
 */
package com.galdarix.diy.mall.data.repository;

import rx.functions.Func1;

final class LoadCityFunc implements Func1{

    private final MallRepository repository;

    private LoadCityFunc(MallRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(MallRepository repository) {
        return new LoadCityFunc(repository);
    }

    @Override
    public Object call(Object o) {
        return repository.loadCityList();
    }
}
