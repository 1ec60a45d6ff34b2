/*
 * Wraps one private SharedPreferences file in static getters and setters for ints, longs and
 * strings. init must run before any other call, because every method reads the static field it
 * sets, and until then that field is null. Writes use apply, which commits in the background.
 * Several methods are aliases for the same string read or write.
 */
package com.galdarix.diy.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Initializes the shared library for the app and keeps its small settings in one preferences
 * file.
 */
public class AppInitializer {

    private static final String PREFERENCES = "diy_preferences";

    /**
     * Null until init runs, so any read or write before then throws a NullPointerException.
     */
    private static SharedPreferences preferences;

    public static void init(Application app) {
        preferences = app.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public static long getLongValue(String key) {
        return getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static String getString(String key) {
        // A key that is missing reads as null, not as an empty string.
        return preferences.getString(key, null);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static String getPreference(String key) {
        // These aliases all use the same keys as getString and putString.
        return getString(key);
    }

    public static void savePreference(String key, String value) {
        putString(key, value);
    }

    public static void saveValue(String key, String value) {
        putString(key, value);
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
