/*
 * Completion callback for saveUserInfo that notifies "USER_INFO", the kind observeUserInfo uses,
 * once the delete-and-reinsert chain completes.
 */
package com.galdarix.diy.mall.data.repository;

import rx.functions.Action0;

final class ClearUserInfoAction implements Action0 {


    private final MallRepository repository;

    private ClearUserInfoAction(MallRepository repository) {
        this.repository = repository;
    }

    public static Action0 create(MallRepository repository) {
        return new ClearUserInfoAction(repository);
    }

    @Override
    public void call() {
        repository.cache.notifyTableChanged("USER_INFO");
    }
}
