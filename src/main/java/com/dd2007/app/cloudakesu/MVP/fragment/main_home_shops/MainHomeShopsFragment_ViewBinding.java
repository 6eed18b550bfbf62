/*
 * Connects MainHomeShopsFragment's recyclerView field to the view with id recyclerView in the
 * inflated layout for ButterKnife, and clears that field again on unbind.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_home_shops;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;

public class MainHomeShopsFragment_ViewBinding implements Unbinder {
  private MainHomeShopsFragment target;

  public MainHomeShopsFragment_ViewBinding(MainHomeShopsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainHomeShopsFragment target = this.target;
    // target is nulled after the first call, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
