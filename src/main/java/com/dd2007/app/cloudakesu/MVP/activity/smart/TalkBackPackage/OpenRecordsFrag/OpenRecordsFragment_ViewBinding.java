/*
 * Wires the fragment's recyclerView field to the view with that id in the inflated layout, and
 * clears the field again on unbind.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.OpenRecordsFrag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;

public class OpenRecordsFragment_ViewBinding implements Unbinder {
    private OpenRecordsFragment target;

    public OpenRecordsFragment_ViewBinding(OpenRecordsFragment target, View source) {
        this.target = target;

        // The lookup throws at bind time if the layout has no RecyclerView with this id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OpenRecordsFragment target = this.target;
        // A binding can be cleared only once; a second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
