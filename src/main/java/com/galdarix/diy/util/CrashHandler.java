package com.galdarix.diy.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's uncaught-exception handler: it lets the registered parts clean up after a crash
 * (the parts drop their cached tables), then hands the crash on to the handler that was there
 * before. While crashes are not enabled, only the clean-up runs before handing on.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * A part's clean-up after a crash.
     */
    public interface ICrashHandler {
        void handleCrash(Thread thread, Throwable ex);
    }

    private static final CrashHandler instance = new CrashHandler();

    private final List<ICrashHandler> handlers = new ArrayList<>();

    private Thread.UncaughtExceptionHandler defaultHandler;

    private boolean crashEnabled = true;

    public static CrashHandler getInstance() {
        return instance;
    }

    public CrashHandler init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        return this;
    }

    /**
     * When enabled, the crash is logged before it is handed on.
     */
    public CrashHandler setCrashEnabled(boolean crashEnabled) {
        this.crashEnabled = crashEnabled;
        return this;
    }

    public void addCrashHandler(ICrashHandler handler) {
        handlers.add(handler);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        for (ICrashHandler handler : handlers) {
            handler.handleCrash(thread, ex);
        }
        if (crashEnabled) {
            DebugLog.logError("crash in %s: %s", thread.getName(), String.valueOf(ex));
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
