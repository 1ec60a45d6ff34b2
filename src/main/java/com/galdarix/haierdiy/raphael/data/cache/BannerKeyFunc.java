/*
 * Stamps each banner with the fixed key before insertion. It changes the passed object in place
 * and returns it, so saved rows match the filter in getBannerInfos.
 */
package com.galdarix.haierdiy.raphael.data.cache;

import com.galdarix.haierdiy.raphael.data.model.BannerInfo;

import rx.functions.Func1;

final class BannerKeyFunc implements Func1 {

    private final String key;

    private BannerKeyFunc(String key) {
        this.key = key;
    }

    public static Func1 create(String key) {
        return new BannerKeyFunc(key);
    }

    @Override
    public Object call(Object x) {
        BannerInfo category = (BannerInfo) x;
        category.setKey(key);
        return category;
    }

}
