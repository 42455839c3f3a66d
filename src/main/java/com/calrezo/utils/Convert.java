/*
 * Wraps one shared Gson instance, so callers convert objects to and from JSON without building
 * their own.
 */
package com.calrezo.utils;

import com.google.gson.Gson;

/**
 * JSON to and from the SDK's models.
 */
public class Convert {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Gives exactly the same string as toJson for the same object.
     */
    public static String getJSONStr(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
