/*
 * Adapts CacheDataSource to the crash handler interface. When a crash is reported to it, it calls
 * resetDatabase to drop all tables, and CacheDataSource registers one in its constructor.
 */
package com.galdarix.haierdiy.raphael.data.cache;

import com.galdarix.diy.util.CrashHandler;

final class CrashCallback implements CrashHandler.ICrashHandler {

    private final CacheDataSource dataSource;

    private CrashCallback(CacheDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static CrashHandler.ICrashHandler create(CacheDataSource dataSource) {
        return new CrashCallback(dataSource);
    }

    @Override
    public void handleCrash(Thread thread, Throwable ex) {
        dataSource.resetDatabase();
    }
}
