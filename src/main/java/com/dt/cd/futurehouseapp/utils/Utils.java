/*
 * Small helpers: the lower-case hex MD5 of a string, the system status bar height in pixels, and
 * posting a task to the main thread.
 */
package com.dt.cd.futurehouseapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String string) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking maps the signed byte to 0..255, so each byte prints as exactly two hex
                // digits; -1 becomes "ff".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this branch is not expected to
            // run.
            throw new RuntimeException(e);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's "status_bar_height" dimension by name and converts it to
        // pixels.
        return context.getResources().getDimensionPixelSize(context.getResources().getIdentifier("status_bar_height", "dimen", "android"));
    }

    public static void runOnUiThread(Runnable runnable) {
        // Each call uses a new main-looper Handler. The task runs later on the UI thread, even
        // when it is posted from that thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
