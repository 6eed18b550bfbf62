/*
 * Shows two independent dialogs, a spinner and a status message, each kept in a static field so a
 * later call can close or replace it. Both are built in code from a progress bar and a line of
 * text.
 */
package com.dd2007.app.cloudakesu.tools.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading spinner while a request runs, and apart from it the status of an operation, which
 * stays until the user closes it.
 */
public class LoadingUtils {
    private static Dialog loading;
    private static Dialog status;

    public static void showLoading(Context context) {
        // Closing any earlier spinner first keeps at most one on screen.
        dismissLoading();
        loading = show(context, "加载中...");
    }

    /**
     * 0: under way, 1: succeeded, 2: failed.
     */
    public static void showStatus(Context context, int state) {
        if (status != null && status.isShowing()) {
            dismiss(status);
        }
        // Any state other than 0 or 1 shows the failure text.
        status = show(context, state == 0 ? "请稍候..." : state == 1 ? "成功" : "失败");
    }

    public static void dismissLoading() {
        dismiss(loading);
        // Cleared so a later call does not try the old dialog again.
        loading = null;
    }

    private static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window of a finished screen is already gone
            }
        }
    }

    private static Dialog show(Context context, String text) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp.
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setText(text);
        layout.addView(message);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }
}
