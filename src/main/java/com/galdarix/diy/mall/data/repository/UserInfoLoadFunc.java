/*
 * Builds the insert step of saveUserInfo. It writes the user and its property through separate
 * RxDaos and emits the user once both inserts have emitted.
 */
package com.galdarix.diy.mall.data.repository;

import com.galdarix.diy.mall.data.model.UserInfo;

import rx.Observable;
import rx.functions.Func1;

@SuppressWarnings("ALL")
final class UserInfoLoadFunc implements Func1 {
    private final org.greenrobot.greendao.rx.RxDao userDao;
    private final org.greenrobot.greendao.rx.RxDao propertyDao;

    private UserInfoLoadFunc(org.greenrobot.greendao.rx.RxDao userDao, org.greenrobot.greendao.rx.RxDao propertyDao) {
        this.userDao = userDao;
        this.propertyDao = propertyDao;
    }

    public static Func1 create(org.greenrobot.greendao.rx.RxDao userDao, org.greenrobot.greendao.rx.RxDao propertyDao) {
        return new UserInfoLoadFunc(userDao, propertyDao);
    }

    @Override
    public Object call(Object o) {
        UserInfo info = (UserInfo) o;
        // A null user skips both inserts and emits a single null, so the chain still completes and
        // the cache is still notified.
        if (info == null) return Observable.just((Object) null);
        return Observable.zip(
                userDao.insertOrReplace(info),
                propertyDao.insertOrReplace(info.getUserPropertyN()),
                PassThroughPropertyFunc.getInstance());
    }
}
