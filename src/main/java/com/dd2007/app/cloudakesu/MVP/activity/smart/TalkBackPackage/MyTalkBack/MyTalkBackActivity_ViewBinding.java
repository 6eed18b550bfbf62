/*
 * Binds the activity's two RecyclerViews, the department list and the house list, after the base
 * binding has bound the views of the base class.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity_ViewBinding;

public class MyTalkBackActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyTalkBackActivity target;

    public MyTalkBackActivity_ViewBinding(MyTalkBackActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mZZWRecyclerView = Utils.findRequiredViewAsType(source, R.id.zzw_recyclerView, "field 'mZZWRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyTalkBackActivity target = this.target;
        // Clearing target first makes a second unbind throw IllegalStateException, and the base
        // bindings are released last, after this class's fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mZZWRecyclerView = null;

        super.unbind();
    }
}
