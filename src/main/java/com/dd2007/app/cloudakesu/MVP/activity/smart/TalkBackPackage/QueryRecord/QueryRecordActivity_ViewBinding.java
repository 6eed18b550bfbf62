/*
 * Connects the activity's two tab labels and its fragment container to views in the layout, and
 * routes clicks on both labels to onViewClicked. The clicked views are kept so unbind can detach
 * their listeners. The base binding is set up first and torn down last.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.QueryRecord;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity_ViewBinding;

public class QueryRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private QueryRecordActivity target;

    private View viewOpenRecords;
    private View viewCallRecords;

    public QueryRecordActivity_ViewBinding(final QueryRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws at bind time if the layout lacks this id, so both tab labels and
        // the container must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tv_open_records, "field 'tvOpenRecords' and method 'onViewClicked'");
        target.tvOpenRecords = Utils.castView(view, R.id.tv_open_records, "field 'tvOpenRecords'", TextView.class);
        viewOpenRecords = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has handled
        // the previous one, so a quick double tap does not switch tabs twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_records, "field 'tvCallRecords' and method 'onViewClicked'");
        target.tvCallRecords = Utils.castView(view, R.id.tv_call_records, "field 'tvCallRecords'", TextView.class);
        viewCallRecords = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        QueryRecordActivity target = this.target;
        // Unbinding twice throws rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOpenRecords = null;
        target.tvCallRecords = null;
        target.mFrameLayout = null;

        // The listeners are removed because each anonymous listener holds the activity through
        // target.
        viewOpenRecords.setOnClickListener(null);
        viewOpenRecords = null;
        viewCallRecords.setOnClickListener(null);
        viewCallRecords = null;

        // The base binding is released only after this class's own fields and listeners.
        super.unbind();
    }
}
