/*
 * Returns the device model name and the Android release string from android.os.Build.
 */
package com.dt.cd.futurehouseapp.utils;

import android.os.Build;

public class DeviceUtils {

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The Android release, e.g. "15".
     */
    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }
}
