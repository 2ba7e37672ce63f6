/*
 * Stores booleans and strings in a private SharedPreferences file and, on request, also in an
 * AppPreferences store. Reads check SharedPreferences first and fall back to AppPreferences only
 * when the key is absent there. A value written with persistence can therefore still be read once
 * the SharedPreferences copy is gone. SharedPreferences writes use apply, so they reach disk
 * asynchronously.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pridavan.dyzx.base.MyApplication;

import net.grandcentrix.tray.AppPreferences;

public class PreferenceHelper {

    public static void putBoolean( String key, boolean value) {
        putBooleanPersist(key, value, false);
    }

    /**
     * With bPersist false, only SharedPreferences is written. With true, the AppPreferences copy
     * is also written, provided that store could be created.
     */
    public static void putBooleanPersist( String key, boolean value, boolean bPersist) {
        SharedPreferences.Editor editor = PreferenceHelper.getPrefs().edit();
        editor.putBoolean(key, value);
        editor.apply();
        if (bPersist) {
            AppPreferences appPrefs = getAppPreferences();
            if (appPrefs != null)
                appPrefs.put(key, value);
        }

    }
    private static SharedPreferences getPrefs()
    {
        return MyApplication.instance.getSharedPreferences("yibo", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return getBooleanOrDefault(key, false);
    }

    /**
     * Example: a key absent from SharedPreferences but stored in AppPreferences returns the
     * AppPreferences value. A key absent from both returns defaultValue.
     */
    public static boolean getBooleanOrDefault(String key, boolean defaultValue) {
        if (getPrefs().contains(key))
            return getPrefs().getBoolean(key, defaultValue);

        if (getAppPreferences() != null)
            return getAppPreferences().getBoolean(key, defaultValue);

        return defaultValue;
    }
    public static String getString(String key) {
        return getStringOrDefault(key, "");
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        if (getPrefs().contains(key))
            return getPrefs().getString(key, defaultValue);
        //SharedPreferences 中没有该值时，再从 AppPreferences 中取
        if (getAppPreferences() != null) {
            return getAppPreferences().getString(key, defaultValue);
        }
        return defaultValue;
    }
    public static void putString(String key, String value) {
        putStringPersist(key,value,false);
    }

    public static void putStringPersist( String key, String value ,boolean bPersist) {
        SharedPreferences.Editor editor = PreferenceHelper.getPrefs().edit();
        editor.putString(key, value);
        editor.apply();
        if(bPersist)
        {
            AppPreferences appPrefs = getAppPreferences();
            if (appPrefs != null)
                appPrefs.put(key, value);
        }

    }

    /**
     * Created on first use. If construction throws, the error is dropped and null is returned, and
     * the next call tries again.
     */
    private static AppPreferences appPreferences;
    private static AppPreferences getAppPreferences()
    {
        if(appPreferences==null)
        {
            try
            {
                appPreferences = new AppPreferences(MyApplication.instance);
            }
            catch ( Exception e)
            {

            }

        }
        return appPreferences;
    }
}
