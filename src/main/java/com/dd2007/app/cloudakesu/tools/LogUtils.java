/*
 * Sends debug messages to Logcat; a null message is logged as the text null.
 */
package com.dd2007.app.cloudakesu.tools;

import android.util.Log;

/**
 * Debug logging.
 */
public class LogUtils {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
