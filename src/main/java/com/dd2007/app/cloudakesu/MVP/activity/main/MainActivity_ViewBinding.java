/*
 * Butter Knife binding for the main screen: the constructor fills the tab container, the radio
 * group and the four tab buttons. It then finds the three red packet views, storing two of them as
 * fields and all three as click views that forward to onViewClicked. unbind clears every field and
 * detaches each listener before the base binding releases its own views.
 */
package com.dd2007.app.cloudakesu.MVP.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity_ViewBinding;

/**
 * Binds the tab container, the four tab buttons and the red packet, and routes the red packet's
 * three click targets to onViewClicked.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  private View redBgClickView;

  private View redPacketClickView;

  private View redBackClickView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mFrameLayout'", FrameLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbServe = Utils.findRequiredViewAsType(source, R.id.rb_serve, "field 'rbServe'", RadioButton.class);
    target.rbHardware = Utils.findRequiredViewAsType(source, R.id.rb_hardware, "field 'rbHardware'", RadioButton.class);
    target.rbUser = Utils.findRequiredViewAsType(source, R.id.rb_user, "field 'rbUser'", RadioButton.class);
    // findRequiredView throws if the id is missing, naming both the field and the method in its
    // message; castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_newRed_bg, "field 'rlNewRedBg' and method 'onViewClicked'");
    target.rlNewRedBg = Utils.castView(view, R.id.rl_newRed_bg, "field 'rlNewRedBg'", RelativeLayout.class);
    redBgClickView = view;
    // All three click views pass the clicked view itself to the same onViewClicked, so the handler
    // receives which view was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red_packet_bg, "field 'ivRedPacketBg' and method 'onViewClicked'");
    target.ivRedPacketBg = Utils.castView(view, R.id.iv_red_packet_bg, "field 'ivRedPacketBg'", ImageView.class);
    redPacketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has a click handler but no field, so only its click view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_red_packet_back, "method 'onViewClicked'");
    redBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the finished activity holds no stale views.
    target.mFrameLayout = null;
    target.radioGroup = null;
    target.rbHome = null;
    target.rbServe = null;
    target.rbHardware = null;
    target.rbUser = null;
    target.rlNewRedBg = null;
    target.ivRedPacketBg = null;

    // Listeners are removed from the stored views; each listener refers to target, so leaving them
    // set would keep the activity reachable from the views.
    redBgClickView.setOnClickListener(null);
    redBgClickView = null;
    redPacketClickView.setOnClickListener(null);
    redPacketClickView = null;
    redBackClickView.setOnClickListener(null);
    redBackClickView = null;

    super.unbind();
  }
}
