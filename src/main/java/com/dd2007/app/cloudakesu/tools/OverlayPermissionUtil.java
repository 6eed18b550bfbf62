/*
 * Sends the user to the system overlay-permission page. Once the activity's onActivityResult
 * forwards the result here, it tells the Callback whether the permission now holds.
 */
package com.dd2007.app.cloudakesu.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Asks for the "draw over other apps" permission on its system page and reports the result when
 * the user comes back.
 */
public class OverlayPermissionUtil {
    /**
     * Must differ from the other request codes the activity uses, or their results get mixed up.
     */
    public static final int REQUEST_OVERLAY = 3001;

    /**
     * Told whether the permission was granted (confirm) or not (cancel).
     */
    public interface Callback {
        void onDialogConfirm();

        void onDialogCancel();
    }

    public static void requestOverlayPermission(Activity activity) {
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), REQUEST_OVERLAY);
    }

    /**
     * Handles only the result of {@link #requestOverlayPermission}.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, Callback callback) {
        if (requestCode != REQUEST_OVERLAY) {
            return;
        }
        // The result code is ignored and only the current permission decides; before Android 6 the
        // permission needs no runtime grant, so it counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            callback.onDialogConfirm();
        } else {
            callback.onDialogCancel();
        }
    }
}
