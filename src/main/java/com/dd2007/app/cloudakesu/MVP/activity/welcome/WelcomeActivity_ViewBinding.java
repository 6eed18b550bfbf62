/*
 * Binds WelcomeActivity's views for ButterKnife. The constructor finds the ad image, ad frame and
 * skip label in the source view and assigns them to the activity's fields. Clicks on the image and
 * the label go to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners, so the view tree no longer points at the activity, and then unbinds the base.
 */
package com.dd2007.app.cloudakesu.MVP.activity.welcome;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity_ViewBinding;

public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WelcomeActivity target;

  private View adClickView;

  private View skipClickView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // The quoted description names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_adHome, "field 'ivAdHome' and method 'onViewClicked'");
    target.ivAdHome = Utils.castView(view, R.id.iv_adHome, "field 'ivAdHome'", ImageView.class);
    // The view is kept so unbind can remove its click listener later.
    adClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flAdHome = Utils.findRequiredViewAsType(source, R.id.fl_adHome, "field 'flAdHome'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    skipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdHome = null;
    target.flAdHome = null;
    target.tvSkip = null;

    adClickView.setOnClickListener(null);
    adClickView = null;
    skipClickView.setOnClickListener(null);
    skipClickView = null;

    super.unbind();
  }
}
