/*
 * Groups the callback interface through which a settings dialog reports confirm, cancel and which
 * settings page was chosen.
 */
package com.dd2007.app.cloudakesu.view.dialog;

/**
 * What a settings dialog reports back to its screen.
 */
public class DialogCallbacks {

    public interface Listener {
        void onDialogConfirm();

        void onDialogCancel();

        /**
         * The user chose a settings page: "Notification", "Suspend" (overlay) or "SelfStarting".
         */
        void onSettingSelected(String type);
    }
}
