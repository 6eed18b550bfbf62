/*
 * Shows the sex-selection layout in a themed dialog, set as content in the constructor; no
 * behavior is attached to its views here, and onCreate only delegates.
 */
package com.dd2007.app.cloudakesu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.dd2007.app.cloudakesu.R;

public class SelectSexDialog extends Dialog {
    Context context;


    public SelectSexDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.dialog_select_sex);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
