/*
 * Butter Knife view binding: the constructor looks up tv_text in the given source view and stores
 * it on the activity, and unbind clears that field and the stored target so the activity can be
 * released.
 */
package com.dd2007.app.cloudakesu.MVP.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity_ViewBinding;

/**
 * Binds tv_text of the privacy policy screen.
 */
public class TextActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TextActivity target;

  public TextActivity_ViewBinding(TextActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    TextActivity target = this.target;
    // A second unbind fails fast, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;

    super.unbind();
  }
}
