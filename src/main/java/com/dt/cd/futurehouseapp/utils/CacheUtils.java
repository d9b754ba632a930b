/*
 * Measures and empties the app's cache directories. getTotalCacheSize adds the recursive byte
 * totals of the internal and external cache and formats them in binary units. clearAllCache
 * deletes everything inside both directories while keeping the directories themselves.
 */
package com.dt.cd.futurehouseapp.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: its internal cache directory and, when available, its external one.
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can return null when external storage is not available;
        // getFolderSize counts that as 0 bytes.
        return getFormatSize(getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        // A plain file counts its own length; a directory sums its children recursively.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null when a directory cannot be listed, and that directory then adds
        // nothing.
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File child : files) {
                // Children are emptied first, because File.delete fails on a directory that still
                // has entries.
                deleteContents(child);
                child.delete();
            }
        }
    }

    /**
     * For example 0 gives "0.00KB" and 1572864 gives "1.50MB".
     */
    private static String getFormatSize(long size) {
        // Each step divides by 1024; for example, 1536 bytes is 1.5 KB and gives "1.50KB". GB is
        // used only once the MB value reaches 1024.
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
