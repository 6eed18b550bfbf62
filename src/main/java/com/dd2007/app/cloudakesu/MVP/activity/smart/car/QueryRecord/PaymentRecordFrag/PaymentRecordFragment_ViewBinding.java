/*
 * Looks up the required recyclerView by id in the given root view and assigns it to the fragment,
 * failing at once if the layout lacks it; unbind sets the field back to null and throws
 * IllegalStateException if called twice.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;

public class PaymentRecordFragment_ViewBinding implements Unbinder {
  private PaymentRecordFragment target;

  public PaymentRecordFragment_ViewBinding(PaymentRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentRecordFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
  }
}
