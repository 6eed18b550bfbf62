/*
 * Keeps the latest push token in memory; syncToken copies it into SpUtils' stored push info and
 * does nothing while the token is null or empty, so setToken must come first.
 */
package com.dd2007.app.cloudakesu.tools;

import android.text.TextUtils;

/**
 * Holds the vendor push token a push receiver got, and hands it on to the stored push info, which
 * the main screen uploads each time it resumes.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private String token;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void syncToken() {
        if (!TextUtils.isEmpty(token)) {
            SpUtils.savePushToken(token);
        }
    }
}
