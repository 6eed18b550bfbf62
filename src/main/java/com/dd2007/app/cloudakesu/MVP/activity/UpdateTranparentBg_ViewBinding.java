/*
 * Butter Knife binding: the constructor finds the content text and both button views in the
 * source. It stores the buttons so unbind can detach their listeners, and sends both clicks to the
 * same onViewClicked, which tells them apart by view id.
 */
package com.dd2007.app.cloudakesu.MVP.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity_ViewBinding;

/**
 * Binds the update content and routes the update and cancel buttons to onViewClicked.
 */
public class UpdateTranparentBg_ViewBinding extends BaseActivity_ViewBinding {
  private UpdateTranparentBg target;

  private View updateClickView;

  private View cancelClickView;

  public UpdateTranparentBg_ViewBinding(final UpdateTranparentBg target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'tvUpdateContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
    updateClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores repeat clicks that arrive before it
    // re-enables itself, so a fast double tap starts one download, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateTranparentBg target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdateContent = null;

    updateClickView.setOnClickListener(null);
    updateClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;

    super.unbind();
  }
}
