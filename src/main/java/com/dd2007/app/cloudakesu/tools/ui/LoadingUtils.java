package com.dd2007.app.cloudakesu.tools.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One loading dialog at a time: a spinner while waiting, or the status of an operation.
 */
public class LoadingUtils {
    private static Dialog dialog;
    private static TextView message;
    private static Context owner;

    public static void showLoading(Context context) {
        show(context, "加载中...");
    }

    /**
     * 0: under way, 1: succeeded, 2: failed.
     */
    public static void showStatus(Context context, int status) {
        show(context, status == 0 ? "请稍候..." : status == 1 ? "成功" : "失败");
    }

    public static void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window of a finished screen is already gone
            }
        }
        dialog = null;
        owner = null;
    }

    private static void show(Context context, String text) {
        if (dialog == null || owner != context) {
            dismissLoading();
            owner = context;
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(40, 40, 40, 40);
            layout.addView(new ProgressBar(context));
            message = new TextView(context);
            layout.addView(message);
            dialog = new Dialog(context);
            dialog.setContentView(layout);
        }
        message.setText(text);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
