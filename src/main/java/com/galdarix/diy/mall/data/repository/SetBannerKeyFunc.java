/*
 * Stamps each banner with the group name and returns the same object, changed in place.
 * observeBanners filters on that key, so an unstamped banner would not appear in the group.
 */
package com.galdarix.diy.mall.data.repository;

import com.galdarix.diy.mall.data.model.BannerInfo;

import rx.functions.Func1;

@SuppressWarnings({"ALL"})
final class SetBannerKeyFunc implements Func1 {

    private final String key;

    private SetBannerKeyFunc(String key) {
        this.key = key;
    }

    public static Func1 create(String key) {
        return new SetBannerKeyFunc(key);
    }

    @Override
    public Object call(Object o) {
        BannerInfo info = (BannerInfo) o;
        info.setKey(key);
        return info;
    }
}
