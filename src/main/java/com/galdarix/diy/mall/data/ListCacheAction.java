/*
 * Success callback for the area refresh. It receives the list produced by `AddressListMapper` and
 * stores it through the repository's package-visible local source.
 */
package com.galdarix.diy.mall.data;

import com.galdarix.diy.mall.data.model.Address;

import java.util.List;

import rx.functions.Action1;

final class ListCacheAction implements Action1 {

    private final MallDataRepository repository;

    private ListCacheAction(final MallDataRepository repository) {
        this.repository = repository;
    }

    public static Action1 create(final MallDataRepository repository) {
        return new ListCacheAction(repository);
    }

    @Override
    public void call(final Object o) {
        // This unchecked cast depends on the upstream map step emitting a `List<Address>`; any
        // other element type would fail only when the list is read.
        List<Address> addresses = (List<Address>) o;
        this.repository.localSource.saveAddresses(addresses);
    }
}
