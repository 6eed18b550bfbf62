/*
 * Shows an alert whose retry button calls back to the parent fragment. The callback is looked up
 * by type at click time, so the dialog keeps no reference to it and still works after recreation.
 */
package com.dd2007.app.cloudakesu.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * The homes could not be loaded; "重试" asks the callback to load them again.
 */
public class UserHomeErrorDialog extends DialogFragment {

    public interface Callback {
        void resetHouseData();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("房屋信息获取失败")
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If the dialog was not shown from a child fragment manager, or the parent
                        // does not implement Callback, the tap only closes the alert.
                        if (getParentFragment() instanceof Callback) {
                            ((Callback) getParentFragment()).resetHouseData();
                        }
                    }
                })
                .create();
    }
}
