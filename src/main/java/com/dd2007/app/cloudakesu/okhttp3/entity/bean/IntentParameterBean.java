/*
 * Describes a jump target read from JSON: androidPath names the activity to start, and its
 * parameter map holds the extras to pass to it.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

import java.util.Map;

/**
 * The "custom jump" value: which activity to open, with its string parameters.
 */
public class IntentParameterBean {
    private AndroidPathBean androidPath;

    public AndroidPathBean getAndroidPath() {
        return androidPath;
    }

    public void setAndroidPath(AndroidPathBean androidPath) {
        this.androidPath = androidPath;
    }

    public static class AndroidPathBean {
        private String path;
        /**
         * Has no setter, so only deserialization fills it, and it stays null when nothing does;
         * check it before iterating.
         */
        private Map<String, String> parameter;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public Map<String, String> getParameter() {
            return parameter;
        }
    }
}
