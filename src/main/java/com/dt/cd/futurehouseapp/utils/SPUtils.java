/*
 * Wraps one private SharedPreferences file, "spUtils", as a lazily created singleton. It stores
 * strings and ints with apply and reads them back with fixed defaults.
 */
package com.dt.cd.futurehouseapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dt.cd.futurehouseapp.MyApplication;

/**
 * The login session store, on the application context that MyApplication keeps.
 */
public class SPUtils {

    private static SPUtils instance;
    private final Context context;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    /**
     * The method is synchronized, so concurrent first calls build only one instance.
     */
    public static synchronized SPUtils getInstance() {
        Context context = MyApplication.getContext();
        // The instance is rebuilt whenever MyApplication returns a different context from the one
        // it was built on.
        if (instance == null || instance.context != context) {
            instance = new SPUtils(context);
        }
        return instance;
    }

    public void put(String key, String value) {
        // apply updates the in-memory map at once and writes to disk in the background, so an
        // immediate get already sees the value.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * "" for a missing key.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    /**
     * -1 for a missing key.
     */
    public int getInt(String key) {
        return sp.getInt(key, -1);
    }
}
