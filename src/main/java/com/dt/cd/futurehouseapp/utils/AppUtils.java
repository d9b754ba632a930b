package com.dt.cd.futurehouseapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dt.cd.futurehouseapp.MyApplication;

/**
 * Reads the app's own versionCode from the package manager through the application context that
 * MyApplication holds.
 */
public class AppUtils {

    /**
     * The manifest versionCode, -1 if the package cannot be read.
     */
    public static int getAppVersionCode() {
        Context context = MyApplication.getContext();
        try {
            // Flags 0 asks for no extra package data, only the basic fields such as versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
