/*
 * Wraps one private SharedPreferences file in a lazily created, process-wide singleton opened from
 * the application object, so callers need no context. Writes use apply(), which updates memory at
 * once and saves to disk in the background.
 */
package com.calmebex.WitParking.Tools.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calmebex.WitParking.WitParkingApp;

/**
 * The app's key-value settings (white-list flags, prompts already shown, the push id), kept in
 * SharedPreferences.
 */
public class SPUtils {
    private static final String SP_NAME = "spUtils";
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads making the first call together build only one instance;
     * WitParkingApp.getApplication() must already return a context by then.
     */
    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils(WitParkingApp.getApplication());
        }
        return instance;
    }

    /**
     * Each put makes its own edit. A string and a boolean stored under one key replace each other,
     * and reading a key with the getter for another type throws ClassCastException.
     */
    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * Removes every stored setting in this file at once.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
