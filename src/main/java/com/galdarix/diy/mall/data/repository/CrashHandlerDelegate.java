/*
 * Crash hook that each MallRepository constructor registers. When CrashHandler reports a crash, it
 * drops every greenDAO table of that repository's database through dropTables.
 */
package com.galdarix.diy.mall.data.repository;

import com.galdarix.diy.util.CrashHandler;

final class CrashHandlerDelegate implements CrashHandler.ICrashHandler {

    private final MallRepository repository;

    private CrashHandlerDelegate(MallRepository repository) {
        this.repository = repository;
    }

    public static CrashHandler.ICrashHandler create(MallRepository repository) {
        return new CrashHandlerDelegate(repository);
    }

    @Override
    public void handleCrash(Thread thread, Throwable ex) {
        repository.dropTables();
    }
}
