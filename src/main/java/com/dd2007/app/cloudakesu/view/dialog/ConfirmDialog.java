/*
 * Builds a confirmation dialog from a layout. The builder collects a message and an optional
 * listener, then create() inflates the dialog, fills the message view and wires the two buttons.
 * Both buttons dismiss the dialog, and only the confirm button goes on to call the listener.
 */
package com.dd2007.app.cloudakesu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.R;

/**
 * Asks the user to confirm a message; 确定 tells the listener, 取消 only closes.
 */
public class ConfirmDialog extends Dialog {

    public interface ConfirmListener {
        void onConfirmed();
    }

    /**
     * Package-private, so code outside this package gets dialogs only through the builder, which
     * is where the click handlers are attached; a dialog made here alone has its layout but
     * buttons that do nothing.
     */
    ConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm);
    }

    public static class ConfirmDialogBuilder {
        private final Context context;
        private String message;
        private ConfirmListener listener;

        public ConfirmDialogBuilder(Context context) {
            this.context = context;
        }

        public ConfirmDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ConfirmDialogBuilder setListener(ConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Reads message and listener when called, so setters used after create() do not change a
         * dialog already built; a null message leaves the text view empty.
         */
        public ConfirmDialog create() {
            final ConfirmDialog dialog = new ConfirmDialog(context);
            ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before notifying, so the listener always runs with this dialog
                    // already closing, and the dialog closes even if the listener throws.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onConfirmed();
                    }
                }
            });
            return dialog;
        }
    }
}
