/*
 * Shows a centered confirm dialog at 70 percent of the screen width, with a title, a message and
 * confirm and cancel buttons. The builder collects the message and a ConfirmListener; each button
 * reports its choice to the listener and then dismisses the dialog.
 */
package com.dd2007.app.cloudakesu.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.R;

public class SmartMeterSwitchDialog extends Dialog {


    public SmartMeterSwitchDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Receives true from the confirm button and false from the cancel button, before the dialog
     * closes.
     */
    public interface ConfirmListener{
        void onResult(boolean confirmed);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class SmartMeterSwitchDialogBuilder {
        private Context context;
        private String title,content;
        private ConfirmListener confirmListener;

        public SmartMeterSwitchDialogBuilder(Context context) {
            this.context = context;
        }

        public SmartMeterSwitchDialogBuilder setContent(String content){
            this.content = content;
            return this;
        }

        public SmartMeterSwitchDialogBuilder setConfirmListener(ConfirmListener confirmListener){
            this.confirmListener = confirmListener;
            return this;
        }

        public SmartMeterSwitchDialog build() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final SmartMeterSwitchDialog dialog = new SmartMeterSwitchDialog(context,
                    R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_smart_meter_switch, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            //设置对话框的位置
            Window window = dialog.getWindow();
            WindowManager wm = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // For example, a 1080-pixel-wide display gives (int)(1080 * 0.7) = 756 pixels; the
            // cast drops any fraction.
            lp.width = (int) (wm.getDefaultDisplay().getWidth() * 0.7);
            window.setAttributes(lp);

            TextView alertTitle = layout.findViewById(R.id.tv_alertDialog_ui_title);
            TextView alertContent = layout.findViewById(R.id.tv_alertDialog_ui_content);
            TextView alertComfirm = layout.findViewById(R.id.tv_alertDialog_ui_comfirm);
            TextView alertCancle = layout.findViewById(R.id.tv_alertDialog_ui_cancle);

            // A null or empty title or content falls back to fixed default text rather than
            // leaving the label blank.
            alertTitle.setText(TextUtils.isEmpty(title) ? "提示" : title);
            alertContent.setText(TextUtils.isEmpty(content) ? "提示内容" : content);

            alertComfirm.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so setConfirmListener must be
                    // called before either button is tapped; it runs before the dialog closes.
                    confirmListener.onResult(true);
                    dialog.dismiss();
                }
            });

            alertCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel reports false by the same path and then closes the dialog.
                    confirmListener.onResult(false);
                    dialog.dismiss();
                }
            });

            return dialog;
        }
    }
}
