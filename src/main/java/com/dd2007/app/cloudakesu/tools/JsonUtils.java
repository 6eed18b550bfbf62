/*
 * Holds a single Gson instance, reached either directly or through the instance methods, so all
 * app JSON uses the same settings; Gson is safe to share between threads.
 */
package com.dd2007.app.cloudakesu.tools;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's one Gson.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();
    private static final JsonUtils INSTANCE = new JsonUtils();

    public static JsonUtils getInstance() {
        return INSTANCE;
    }

    public static Gson getGson() {
        return GSON;
    }

    public String toJson(Object o) {
        return GSON.toJson(o);
    }

    public <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
