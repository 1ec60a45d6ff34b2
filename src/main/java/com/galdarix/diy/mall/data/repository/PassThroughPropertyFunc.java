/*
 * Stateless shared zipper that keeps the UserInfo from the first source and drops the second, so
 * the user-plus-property insert emits only the saved user.
 */
package com.galdarix.diy.mall.data.repository;

import com.galdarix.diy.mall.data.model.UserInfo;

import rx.functions.Func2;

final class PassThroughPropertyFunc implements Func2 {

    private static final PassThroughPropertyFunc INSTANCE = new PassThroughPropertyFunc();

    private PassThroughPropertyFunc() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }


    @Override
    public Object call(Object o, Object o2) {
        return (UserInfo) o;
    }
}
