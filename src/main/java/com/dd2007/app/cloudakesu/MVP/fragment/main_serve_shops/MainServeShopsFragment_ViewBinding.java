/*
 * Binds the fragment's recyclerView field to the view with the same id in the layout, failing with
 * a described error when that view is missing. It clears the field on unbind, and a second unbind
 * throws.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_serve_shops;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;

public class MainServeShopsFragment_ViewBinding implements Unbinder {
  private MainServeShopsFragment target;

  public MainServeShopsFragment_ViewBinding(MainServeShopsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainServeShopsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
