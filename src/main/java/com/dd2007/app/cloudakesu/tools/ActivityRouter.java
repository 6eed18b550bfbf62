/*
 * Static screen helpers with no shared state: openPage turns a JSON description into a started
 * activity, and the others hide the keyboard, dim a window, read the screen size, or build install
 * and app-settings intents.
 */
package com.dd2007.app.cloudakesu.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.dd2007.app.cloudakesu.okhttp3.entity.bean.IntentParameterBean;

import java.io.File;
import java.util.Map;

/**
 * Opens screens by name and holds small window helpers.
 */
public class ActivityRouter {

    /**
     * The "custom jump" route: a JSON {@link IntentParameterBean} naming the activity class in its
     * android path, whose parameters become string extras. An unknown class opens nothing.
     */
    public static void openPage(Context context, String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Malformed JSON makes Gson throw here, and nothing in this method catches it; a JSON null
        // gives a null bean, which is handled next.
        IntentParameterBean bean = JsonUtils.getGson().fromJson(json, IntentParameterBean.class);
        if (bean == null || bean.getAndroidPath() == null || TextUtils.isEmpty(bean.getAndroidPath().getPath())) {
            return;
        }
        Class<?> cls;
        try {
            // The path must be a fully qualified class name; anything else ends in the catch
            // below.
            cls = Class.forName(bean.getAndroidPath().getPath());
        } catch (ClassNotFoundException e) {
            LogUtils.debug("ActivityRouter", "no screen " + bean.getAndroidPath().getPath());
            return;
        }
        Intent intent = new Intent(context, cls);
        Map<String, String> parameter = bean.getAndroidPath().getParameter();
        if (parameter != null) {
            for (Map.Entry<String, String> entry : parameter.entrySet()) {
                // The target reads each one with getStringExtra.
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        if (!(context instanceof Activity)) {
            // Android refuses to start an activity from a non-Activity context, such as the
            // application, unless it starts in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Readies an activity for a sheet over it: closes its soft keyboard, so the sheet is not
     * squeezed above it. Other contexts are left alone.
     */
    public static void attach(Context context) {
        if (context instanceof Activity) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The decor view's token covers the whole window, so whichever field has focus loses
            // the keyboard.
            imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Dims (alpha below 1) or restores the window behind a popup.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // Only writing the attributes back applies the new alpha.
        activity.getWindow().setAttributes(params);
    }

    /**
     * [width, height] of the screen in pixels.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * Opens the downloaded package with the system installer.
     */
    public static Intent getInstallIntent(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match the app's declared FileProvider, and the file must lie under
        // that provider's configured paths, or getUriForFile throws.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk),
                "application/vnd.android.package-archive");
        // Lets the installer read the content URI; the caller still has to start the intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * The app's settings page, where auto-start is granted.
     */
    public static Intent getSelfStartingIntent(Context context) {
        // Opens this app's details page in system settings.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }
}
