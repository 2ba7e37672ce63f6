/*
 * Every read and write looks up the same private SharedPreferences file through
 * ApplicationLoader.context, so that field must be set before the first call. Setters use apply,
 * which updates the in-memory copy at once and writes to disk in the background, so a get right
 * after a set already sees the new value.
 */
package www.yishanxiang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import www.yishanxiang.ApplicationLoader;

/**
 * Key-value settings of this generation, kept in one SharedPreferences file. Missing keys read as
 * false, 0 or "" unless the caller gives a default.
 */
public class PreferenceUtils {

    private static final String NAME = "yishanxiang_preferences";

    private static SharedPreferences preferences() {
        return ApplicationLoader.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException from
     * SharedPreferences, so each key must keep one type.
     */
    public static int getInteger(String key) {
        return preferences().getInt(key, 0);
    }

    public static void setInteger(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return preferences().getLong(key, 0L);
    }

    public static void setLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    /**
     * A null defValue makes a missing key read as null.
     */
    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
