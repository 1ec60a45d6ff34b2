/*
 * Turns a parsed area response into address objects for the repository's area refresh.
 * `refreshItemsIfNew` creates one mapper per call, and its output goes on to the cache action.
 * Each address is stamped with the level and parent id given at construction.
 */
package com.galdarix.diy.mall.data;

import com.galdarix.diy.mall.data.model.Address;
import com.galdarix.diy.util.JsonPathReader;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

import rx.functions.Func1;

/**
 * Address list model mapper: transform the given json path reader
 * to a list of address
 *
 * @see Func1
 */
final class AddressListMapper implements Func1 {

    private final int level;
    private final long parentId;
    private final MallDataRepository repository;

    private AddressListMapper(final MallDataRepository repository, final int level, final long parentId) {
        this.repository = repository;
        this.level = level;
        this.parentId = parentId;
    }

    public static Func1 create(final MallDataRepository repository, final int level, final long parentId) {
        return new AddressListMapper(repository, level, parentId);
    }

    @Override
    public Object call(final Object o) {
        JsonPathReader reader = (JsonPathReader) o;
        // The anonymous `TypeRef` subclass keeps the generic element type, so the reader can build
        // `Address` objects from the `$.data.result` array.
        List<Address> results = reader.readList("$.data.result", new TypeRef<List<Address>>() {
        });
        // Level and parent come from the mapper's fields, not from the JSON, so every address in
        // one response gets the same pair.
        for (Address address : results) {
            address.setLevel(level);
            address.setParentId(parentId);
        }
        return results;
    }
}
