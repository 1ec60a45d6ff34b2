package com.galdarix.diy.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

/**
 * Logger Utils
 */
public class DebugLog {

    /**
     * debuggable.
     */
    private static boolean debuggable;

    /**
     * caller file name.
     */
    private static String callerFile;

    /**
     * caller method.
     */
    private static String callerMethod;

    /**
     * caller line number.
     */
    private static int callerLine;

    /**
     * formatting final methodinfo.
     */
    public static String formatLocation(String msg) {
        // Produces "[(File.java:42)#method]msg" from the caller fields set just before.
        return new StringBuilder().append("[(")
                .append(callerFile).append(":")
                .append(callerLine).append(")#")
                .append(callerMethod).append("]")
                .append(msg)
                .toString();
    }

    /**
     * logger Initialization.
     */
    public static void init(@NonNull final Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        if (appInfo != null) {
            // Until init runs, debuggable stays false and every log call is a no-op.
            debuggable = (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) > 0;
        }
    }

    private DebugLog() {
    }

    /**
     * print info-level log.
     */
    public static void logInfo(@NonNull String message, Object... args) {
        if (isDebuggable()) {
            message = formatArgs(message, args);
            // The stack is captured inside the public log method, so index 1 is its direct caller.
            StackTraceElement[] stacks = new Throwable().getStackTrace();
            updateCallerInfo(stacks);
            Log.i(callerFile, formatLocation(message));
        }
    }

    /**
     * print debug-level log.
     */
    public static void logDebug(@NonNull String message, Object... args) {
        if (isDebuggable()) {
            message = formatArgs(message, args);
            StackTraceElement[] stacks = new Throwable().getStackTrace();
            updateCallerInfo(stacks);
            Log.d(callerFile, formatLocation(message));
        }
    }

    /**
     * print error-level log.
     */
    public static void logError(@NonNull String message, Object... args) {
        if (isDebuggable()) {
            message = formatArgs(message, args);
            StackTraceElement[] stacks = new Throwable().getStackTrace();
            updateCallerInfo(stacks);
            Log.e(callerFile, formatLocation(message));
        }
    }

    /**
     * print verbose-level log.
     */
    public static void logVerbose(@NonNull String message, Object... args) {
        if (isDebuggable()) {
            message = formatArgs(message, args);
            StackTraceElement[] stacks = new Throwable().getStackTrace();
            updateCallerInfo(stacks);
            Log.v(callerFile, formatLocation(message));
        }
    }

    /**
     * print warn-level log.
     */
    public static void logWarn(@NonNull String message, Object... args) {
        if (isDebuggable()) {
            message = formatArgs(message, args);
            StackTraceElement[] stacks = new Throwable().getStackTrace();
            updateCallerInfo(stacks);
            Log.w(callerFile, formatLocation(message));
        }
    }

    /**
     * print assert-level log.
     */
    public static void logWtf(@NonNull String message, Object... args) {
        if (isDebuggable()) {
            message = formatArgs(message, args);
            StackTraceElement[] stacks = new Throwable().getStackTrace();
            updateCallerInfo(stacks);
            Log.wtf(callerFile, formatLocation(message));
        }
    }

    /**
     * Callers must invoke this directly from a log method; an extra wrapper frame would shift
     * index 1 to the wrong caller.
     */
    private static void updateCallerInfo(StackTraceElement[] stacks) {
        // Static caller fields are shared, so concurrent log calls from different threads can mix
        // up each other's locations.
        callerFile = stacks[1].getFileName();
        if (!TextUtils.isEmpty("")) {
            callerFile = "" + callerFile;
        }
        callerMethod = stacks[1].getMethodName();
        callerLine = stacks[1].getLineNumber();
    }

    /**
     * is Debug Mode.
     *
     * @return true: Debug model; false: Not Debug model
     */
    public static boolean isDebuggable() {
        return debuggable;
    }

    private static String formatArgs(String message, Object... args) {
        String result;
        // Without args the message is not run through String.format, so a literal "%" is safe
        // there.
        if (args.length > 0) {
            result = String.format(Locale.getDefault(), message, args);
        } else {
            result = message;
        }
        return result;
    }
}
