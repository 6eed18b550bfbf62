/*
 * Binds QueryRecordNewActivity's month label and record list from its layout, and sends label
 * clicks to onViewClicked, which opens the month picker. unbind clears the activity's fields and
 * the label's listener. It may be called only once, since a second call finds target null and
 * throws IllegalStateException.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.QueryRecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity_ViewBinding;

public class QueryRecordNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private QueryRecordNewActivity target;

    private View searchTimeView;

    public QueryRecordNewActivity_ViewBinding(QueryRecordNewActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Both ids must exist in the layout; a missing one makes the lookup throw instead of
        // leaving the field null.
        view = Utils.findRequiredView(source, R.id.tv_searchTime, "field 'tvSearchTime' and method 'onViewClicked'");
        target.tvSearchTime = Utils.castView(view, R.id.tv_searchTime, "field 'tvSearchTime'", TextView.class);
        searchTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the activity's handler takes no
                // arguments.
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QueryRecordNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearchTime = null;
        target.recyclerView = null;

        searchTimeView.setOnClickListener(null);
        searchTimeView = null;

        super.unbind();
    }
}
