/*
 * Looks up the evaluation RecyclerView by id and stores it in the fragment's field when bound.
 * unbind nulls that field, and it throws if the bindings were already cleared.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.cos.storeEvaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;

public class StoreEvaluateFragment_ViewBinding implements Unbinder {
  private StoreEvaluateFragment target;

  public StoreEvaluateFragment_ViewBinding(StoreEvaluateFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout has no view with this id.
    target.fragEavluateRecy = Utils.findRequiredViewAsType(source, R.id.frag_eavluate_recy, "field 'fragEavluateRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragEavluateRecy = null;
  }
}
