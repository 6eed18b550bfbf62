package com.dd2007.app.cloudakesu.tools;

import android.text.TextUtils;

/**
 * Keeps the vendor push token and hands it on to the stored push info, which the main screen
 * uploads when it resumes (SpUtils.getPushInfo).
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

    /**
     * Makes the stored push info hold the kept token.
     */
    public void syncToken() {
        if (!TextUtils.isEmpty(token) && !SpUtils.getPushInfo().contains(token)) {
            SpUtils.savePushToken(token);
        }
    }
}
