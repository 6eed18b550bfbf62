/*
 * A popup built on BasePopupWindow that inflates its tip layout and closes on any tap on its
 * content view.
 */
package com.dd2007.app.cloudakesu.view.popup.tip;

import android.content.Context;
import android.view.View;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.view.popup.BasePopupWindow;

/**
 * Full-screen tip that a house must be chosen first; a tap closes it.
 */
public class TipPopup extends BasePopupWindow {

    public TipPopup(Context context) {
        super(context);
        initLayout(R.layout.popup_tip);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
