/*
 * Zip function used by `getUserWithProperty`. The first argument is the login user and the second
 * the user property.
 */
package com.galdarix.diy.mall.data;

import com.galdarix.diy.mall.data.model.UserInfo;
import com.galdarix.diy.mall.data.model.UserProperty;

import rx.functions.Func2;

final class UserInfoMerger implements Func2 {

    private static final UserInfoMerger INSTANCE = new UserInfoMerger();

    private UserInfoMerger() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o, Object o2) {
        UserInfo info = (UserInfo) o;
        UserProperty property = (UserProperty) o2;
        // Copies the user's id onto the property and attaches the property. The same user object
        // is returned, so both inputs are changed in place.
        property.setId(info.getId());
        info.setUserProperty(property);
        return info;
    }
}
