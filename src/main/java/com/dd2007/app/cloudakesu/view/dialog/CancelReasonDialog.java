/*
 * Shows order-cancel reasons as radio buttons and reports the picked one. The constructor is
 * package-private, so other code builds the dialog through the builder. Its create method fills
 * the list from a string array and wires the confirm button.
 */
package com.dd2007.app.cloudakesu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dd2007.app.cloudakesu.R;

/**
 * Lets the user pick why an order is cancelled; 确定 with a reason picked tells the listener.
 */
public class CancelReasonDialog extends Dialog {

    public interface CancelReasonListener {
        void onCancelReason(String cancelReason);
    }

    CancelReasonDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_cancel_reason);
    }

    public static class CancelReasonDialogBuilder {
        private final Context context;
        private CancelReasonListener listener;

        public CancelReasonDialogBuilder(Context context) {
            this.context = context;
        }

        public CancelReasonDialogBuilder setListener(CancelReasonListener listener) {
            this.listener = listener;
            return this;
        }

        public CancelReasonDialog create() {
            final CancelReasonDialog dialog = new CancelReasonDialog(context);
            final RadioGroup reasons = (RadioGroup) dialog.findViewById(R.id.rg_reasons);
            for (String reason : context.getResources().getStringArray(R.array.order_cancel_reasons)) {
                RadioButton button = new RadioButton(context);
                button.setText(reason);
                // RadioGroup gives added buttons generated ids, which getCheckedRadioButtonId
                // relies on.
                reasons.addView(button);
            }
            dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RadioButton checked = (RadioButton) reasons.findViewById(reasons.getCheckedRadioButtonId());
                    // With nothing picked, the checked id is -1, the lookup finds no view and the
                    // dialog stays open.
                    if (checked == null) {
                        return;
                    }
                    dialog.dismiss();
                    // The listener field is read at click time, so setListener called after create
                    // still applies; without a listener the dialog just closes.
                    if (listener != null) {
                        listener.onCancelReason(checked.getText().toString());
                    }
                }
            });
            return dialog;
        }
    }
}
