/*
 * Binds the fragment's recyclerView field to the view with id recyclerView in the inflated layout,
 * and findRequiredViewAsType fails if that view is missing or of another type. unbind nulls both
 * the field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.CallRecordsFrag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;

public class CallRecordsFragment_ViewBinding implements Unbinder {
    private CallRecordsFragment target;

    public CallRecordsFragment_ViewBinding(CallRecordsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CallRecordsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
