/*
 * Builds a bottom-anchored, full-width sheet that offers to take a photo, pick one from the
 * gallery, or cancel. Both picture actions launch PictureSelector with request code 188 and
 * compression on, then dismiss the sheet. The context must be an Activity, because both actions
 * and the width setup cast it.
 */
package com.dd2007.app.cloudakesu.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

public class SelectImageDialog extends Dialog {

    public SelectImageDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class SelectImageDialogBuilder {
        private Context context;

        public SelectImageDialogBuilder(Context context) {
            this.context = context;
        }

        public SelectImageDialog build() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final SelectImageDialog dialog = new SelectImageDialog(context,
                    R.style.NPDialog);
            View layout = inflater.inflate(R.layout.popup_select_image, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Looking the views up on the dialog works because addContentView has already attached
            // the layout.
            TextView openCamera = (TextView) dialog.findViewById(R.id.openCamera);
            TextView openAlbum = (TextView) dialog.findViewById(R.id.openAlbum);
            TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            openCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // forResult starts the camera for a result, so the host activity receives it
                    // under request code 188.
                    PictureSelector.create((Activity) context)
                            .openCamera(PictureMimeType.ofImage())
                            .selectionMode(1)
                            .compress(true)
                            .forResult(188);
                    dialog.dismiss();
                }
            });
            openAlbum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A minimum and maximum of one means exactly one image is picked from a
                    // four-column grid. The code is the same 188 as the camera path, so the host
                    // gets both results under one code.
                    PictureSelector.create((Activity) context)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(1)
                            .compress(true)
                            .forResult(188);
                    dialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            //设置对话框的位置
            Window window = dialog.getWindow();
            WindowManager wm = ((Activity) context).getWindowManager();
            //设置底部展示
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            // The width is the display's full pixel width, for example 1080 on a 1080-pixel-wide
            // screen, so with bottom gravity the sheet spans edge to edge.
            lp.width = wm.getDefaultDisplay().getWidth();
            window.setAttributes(lp);

            return dialog;
        }

    }
}
