/*
 * Shared base of response beans: Gson fills the private state and msg fields, and parseToT turns a
 * body into any bean type, yielding null instead of throwing.
 */
package com.dd2007.app.cloudakesu.base;

import com.dd2007.app.cloudakesu.tools.JsonUtils;
import com.google.gson.JsonParseException;

/**
 * The envelope every backend answer has: a state and a message. Beans extend it to be parsed.
 */
public class BaseEntity {
    private boolean state;
    private String msg;

    /**
     * Parses a JSON body into the given class, or returns null when the body doesn't parse.
     */
    public static <T> T parseToT(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            return JsonUtils.getGson().fromJson(json, cls);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
