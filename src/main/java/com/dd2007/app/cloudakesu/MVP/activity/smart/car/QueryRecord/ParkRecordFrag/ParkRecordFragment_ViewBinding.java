/*
 * Assigns the fragment's recyclerView field from the view with that id in the inflated layout and
 * clears it on unbind; a missing view makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord.ParkRecordFrag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;

public class ParkRecordFragment_ViewBinding implements Unbinder {
  private ParkRecordFragment target;

  public ParkRecordFragment_ViewBinding(ParkRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ParkRecordFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
  }
}
