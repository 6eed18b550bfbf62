/*
 * Wires the activity's recyclerView and mSmartRefresh fields to the views with ids recyclerView
 * and smartRefresh, once the base binding has run. unbind clears both fields and the stored
 * target, then calls the base unbind. A second unbind throws, because the target is already null.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.smartRechargeNew.recharge_history;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RechargeHistoryActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private RechargeHistoryActivity target;

    public RechargeHistoryActivity_ViewBinding(RechargeHistoryActivity target, View source)
    {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Like the list lookup above, this throws with the field name if the layout lacks a view
        // with id smartRefresh.
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind()
    {
        RechargeHistoryActivity target = this.target;
        // Null here means the bindings were already cleared by an earlier unbind.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.recyclerView = null;
        target.mSmartRefresh = null;

        super.unbind();
    }
}
