/*
 * Fills ActivityInformFragment's recycler view and refresh layout fields by looking up their ids
 * in the inflated layout, and nulls them on unbind. findRequiredViewAsType fails when a view is
 * missing or has the wrong class.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.message.activity_inform;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityInformFragment_ViewBinding implements Unbinder {
  private ActivityInformFragment target;

  public ActivityInformFragment_ViewBinding(ActivityInformFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActivityInformFragment target = this.target;
    // Bindings can be cleared only once; a second unbind finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
