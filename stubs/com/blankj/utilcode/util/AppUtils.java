// Stand-in for utilcode (com.blankj:utilcode; the served 1.30.x needs androidx); written from this project's callers.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    public static String getAppName() {
        Application app = Utils.getApp();
        return String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }

    /** The versionName of this app's package, or "" when it can't be read. */
    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The versionCode of this app's package, or -1 when it can't be read. */
    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? -1 : info.versionCode;
    }

    /** Finishes every activity still alive. */
    public static void exitApp() {
        // This only finishes activities and leaves the process running, unlike utilcode, whose
        // exitApp also calls System.exit(0).
        List<Activity> activities = new ArrayList<Activity>(Utils.ACTIVITIES);
        for (int k = activities.size() - 1; k >= 0; k--) {
            activities.get(k).finish();
        }
    }

    private static PackageInfo packageInfo() {
        Application app = Utils.getApp();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
