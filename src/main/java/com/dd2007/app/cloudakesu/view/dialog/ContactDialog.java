/*
 * Shows up to two phone numbers in a dialog built through the nested builder, which only gathers
 * the numbers and passes them to the private constructor. Each number is bound to its own text
 * view. The view is hidden when the number is null or empty; otherwise a tap opens the system
 * dialer with a tel: URI and closes the dialog.
 */
package com.dd2007.app.cloudakesu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.R;

/**
 * The property's contacts: the property mobile and the house mobile; a tap on one opens the dialer
 * with it.
 */
public class ContactDialog extends Dialog {

    private ContactDialog(Context context, String propertyMobile, String houseMobile) {
        super(context);
        setContentView(R.layout.dialog_contact);
        bind(R.id.tv_property_mobile, propertyMobile);
        bind(R.id.tv_house_mobile, houseMobile);
    }

    /**
     * Uses append rather than setText, so any text the layout already put in the view stays in
     * front of the number.
     */
    private void bind(int id, final String mobile) {
        TextView view = findViewById(id);
        // TextUtils.isEmpty treats null and "" alike, so a missing number removes the row entirely
        // (GONE, not INVISIBLE) and the row gets no click handler.
        if (TextUtils.isEmpty(mobile)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.append(mobile);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer and places no call, so no call permission
                // is needed.
                getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
                dismiss();
            }
        });
    }

    public static class Builder {
        private final Context context;
        private String propertyMobile;
        private String houseMobile;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPropertyMobile(String propertyMobile) {
            this.propertyMobile = propertyMobile;
            return this;
        }

        public Builder setHouseMobile(String houseMobile) {
            this.houseMobile = houseMobile;
            return this;
        }

        public ContactDialog build() {
            return new ContactDialog(context, propertyMobile, houseMobile);
        }
    }
}
