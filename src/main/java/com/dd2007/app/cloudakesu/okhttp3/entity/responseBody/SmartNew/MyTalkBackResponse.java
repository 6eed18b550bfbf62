/*
 * Holds one cached intercom entry, its department name and its own name, both read-only after
 * parsing.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew;

/**
 * One intercom of a department, as cached.
 */
public class MyTalkBackResponse {
    private String depName;
    private String name;

    public String getDepName() {
        return depName;
    }

    public String getName() {
        return name;
    }
}
