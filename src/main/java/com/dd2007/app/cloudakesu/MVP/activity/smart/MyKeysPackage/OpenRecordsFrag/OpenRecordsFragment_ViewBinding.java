/*
 * Connects the fragment's recyclerView field to the view with id recyclerView when constructed,
 * and sets the field back to null in unbind.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;

public class OpenRecordsFragment_ViewBinding implements Unbinder {

    private OpenRecordsFragment target;

    public OpenRecordsFragment_ViewBinding(OpenRecordsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the layout lacks this id or if the view there is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OpenRecordsFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
