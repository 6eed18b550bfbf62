/*
 * A dialog fragment that shows a title and a phone number; the dial button closes it and calls
 * back to the host, which does the dialling. Title and number are kept both in the arguments
 * bundle and in fields. The fields let setContent change them at any time, and onCreateView
 * refills them from the bundle when they are empty after recreation.
 */
package com.dd2007.app.cloudakesu.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.R;

/**
 * Asks whether to call a phone number; "呼叫" hands over to the callback.
 */
public class PhoneDialog extends DialogFragment {

    public interface Callback {
        void dialPhone();
    }

    private Callback callback;
    private String title;
    private String phone;
    private TextView tvTitle;
    private TextView tvPhone;

    public static PhoneDialog newInstance(String title, String phone, int requestCode) {
        PhoneDialog dialog = new PhoneDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("phone", phone);
        args.putInt("requestCode", requestCode);
        dialog.setArguments(args);
        // Also copied to fields so that getPhone answers before the view exists.
        dialog.title = title;
        dialog.phone = phone;
        return dialog;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Shows another title and number (also before the dialog's views exist).
     */
    public void setContent(String title, String phone) {
        this.title = title;
        this.phone = phone;
        // tvTitle and tvPhone are only assigned together in onCreateView, so checking one covers
        // both; before that the values wait in the fields and onCreateView shows them.
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvPhone.setText(phone);
        }
    }

    public String getPhone() {
        return phone;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fields are null only when the system rebuilt the fragment, since newInstance sets
        // them. The bundle then holds just the values given to newInstance, not later setContent
        // values.
        if (phone == null && getArguments() != null) {
            title = getArguments().getString("title");
            phone = getArguments().getString("phone");
        }
        View view = inflater.inflate(R.layout.dialog_phone, container, false);
        tvTitle = view.findViewById(R.id.tv_phone_title);
        tvPhone = view.findViewById(R.id.tv_phone);
        setContent(title, phone);
        view.findViewById(R.id.tv_dial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the callback always runs with the dialog already closing.
                dismiss();
                if (callback != null) {
                    callback.dialPhone();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
