/*
 * Binds QueryRecordActivity's views from the inflated layout and routes clicks on both tab labels
 * to its onViewClicked, then undoes all of this in unbind. The constructor looks up each view by
 * id and stores it in the activity's field. It also keeps the two clickable views so their
 * listeners can be removed later.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.QueryRecord;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity_ViewBinding;

public class QueryRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private QueryRecordActivity target;

    private View openRecordsView;
    private View shareRecordsView;

    public QueryRecordActivity_ViewBinding(QueryRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks the id, so the activity's layout must
        // contain both tab labels and the container.
        view = Utils.findRequiredView(source, R.id.tv_open_records, "field 'tvOpenRecords' and method 'onViewClicked'");
        target.tvOpenRecords = Utils.castView(view, R.id.tv_open_records, "field 'tvOpenRecords'", TextView.class);
        openRecordsView = view;
        // The clicked view is passed through, which lets onViewClicked tell the two tabs apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_records, "field 'tvShareRecords' and method 'onViewClicked'");
        target.tvShareRecords = Utils.castView(view, R.id.tv_share_records, "field 'tvShareRecords'", TextView.class);
        shareRecordsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        QueryRecordActivity target = this.target;
        // unbind may run only once; a second call finds target null and throws. The activity's
        // fields and the click listeners are cleared before the base class unbinds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOpenRecords = null;
        target.tvShareRecords = null;
        target.mFrameLayout = null;

        openRecordsView.setOnClickListener(null);
        openRecordsView = null;
        shareRecordsView.setOnClickListener(null);
        shareRecordsView = null;

        super.unbind();
    }
}
