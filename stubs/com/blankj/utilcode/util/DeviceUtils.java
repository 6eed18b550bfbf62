// Stand-in for utilcode (com.blankj:utilcode; the served 1.30.x needs androidx); written from this project's callers.
package com.blankj.utilcode.util;

import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        String model = Build.MODEL;
        // Only the ends are trimmed. utilcode's getModel also removes whitespace inside the model
        // name.
        return model == null ? "" : model.trim();
    }
}
