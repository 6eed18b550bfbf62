/*
 * A dialog fragment that adds one explanation line per key given to newInstance, looking each key
 * up as a string resource when the view is created. The keys travel in the arguments bundle, so
 * they survive recreation of the fragment. The confirm listener is a plain field set by the host,
 * and confirm never dismisses the dialog itself.
 */
package com.dd2007.app.cloudakesu.view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.R;

/**
 * Explains why the app needs each permission (one line per string resource named by the keys it
 * is given); its confirm button hands back to the screen, which asks for them again.
 */
public class PermissionGuideDialog extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Not kept in the arguments, so after the system recreates the fragment this is null until the
     * host sets it again, and confirm then does nothing.
     */
    private OnConfirmListener onConfirmListener;

    public static PermissionGuideDialog newInstance(String[] perms) {
        PermissionGuideDialog dialog = new PermissionGuideDialog();
        Bundle args = new Bundle();
        args.putStringArray("perms", perms);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_permission_guide, container, false);
        LinearLayout perms = view.findViewById(R.id.ll_perms);
        // Reads the keys under "perms", so the fragment must be made through newInstance; a
        // missing array makes this loop throw.
        for (String key : getArguments().getStringArray("perms")) {
            TextView line = new TextView(getContext());
            line.setPadding(0, 8, 0, 8);
            // Resolves the key as a string resource name in this app's package at run time.
            line.setText(getResources().getIdentifier(key, "string", getContext().getPackageName()));
            perms.addView(line);
        }
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }
        });
        return view;
    }
}
