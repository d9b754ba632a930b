package com.dt.cd.futurehouseapp.utils;

import android.net.Uri;
import android.util.Base64;

import com.dt.cd.futurehouseapp.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Base64 (no line breaks) of the file behind a content:// or file:// Uri string; null when it
     * cannot be read.
     */
    public static String imageToBase64(String path) {
        try (InputStream in = MyApplication.getContext().getContentResolver().openInputStream(Uri.parse(path))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
