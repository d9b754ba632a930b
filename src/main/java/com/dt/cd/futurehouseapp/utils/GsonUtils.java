package com.dt.cd.futurehouseapp.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * null gives "null", which callers tell from a body by its length.
     */
    public static String entityToJson(Object object) {
        return gson.toJson(object);
    }
}
