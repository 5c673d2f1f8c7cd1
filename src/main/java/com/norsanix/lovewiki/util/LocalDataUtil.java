package com.norsanix.lovewiki.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.norsanix.lovewiki.CustomAppliaction;

/**
 * Strings kept across restarts in the application's SharedPreferences.
 */
public class LocalDataUtil {
    private static final LocalDataUtil instance = new LocalDataUtil();

    public static LocalDataUtil getInstance() {
        return instance;
    }

    private SharedPreferences getPreferences() {
        return CustomAppliaction.application.getSharedPreferences("local_data", Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key.
     */
    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Null when the key was never stored.
     */
    public String getString(String key) {
        return getPreferences().getString(key, null);
    }
}
