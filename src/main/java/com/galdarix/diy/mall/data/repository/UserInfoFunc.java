/*
 * Ignores its input and returns the captured UserInfo, which may be null. saveUserInfo uses it to
 * swap the deleteAll signal for the user to insert.
 */
package com.galdarix.diy.mall.data.repository;

import com.galdarix.diy.mall.data.model.UserInfo;

import rx.functions.Func1;

final class UserInfoFunc implements Func1 {
    private final UserInfo userInfo;

    private UserInfoFunc(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public static Func1 create(UserInfo info) {
        return new UserInfoFunc(info);
    }

    @Override
    public Object call(Object o) {
        return userInfo;
    }
}
