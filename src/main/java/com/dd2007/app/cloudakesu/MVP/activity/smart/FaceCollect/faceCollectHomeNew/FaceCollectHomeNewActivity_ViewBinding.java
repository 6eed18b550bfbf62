/*
 * Binds the home activity's views by id and routes clicks on the two buttons to onViewClicked, and
 * unbind later clears all of it. Each lookup fails at bind time if the id is missing or has the
 * wrong type. Each click listener is debounced, so a quick repeat click is dropped. The same view
 * reference serves both the oneself button field and its listener.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.faceCollectHomeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity_ViewBinding;

public class FaceCollectHomeNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FaceCollectHomeNewActivity target;

  /**
   * Both views are kept only so that unbind can remove their click listeners.
   */
  private View viewOneselfBtn;

  private View viewAddMember;

  public FaceCollectHomeNewActivity_ViewBinding(final FaceCollectHomeNewActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvMemberList = Utils.findRequiredViewAsType(source, R.id.rv_member_list, "field 'rvMemberList'", RecyclerView.class);
    target.ivOwnerFace = Utils.findRequiredViewAsType(source, R.id.iv_owner_face, "field 'ivOwnerFace'", ImageView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvOwnerMobile = Utils.findRequiredViewAsType(source, R.id.tv_owner_mobile, "field 'tvOwnerMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_oneself_btn, "field 'tvOneselfBtn' and method 'onViewClicked'");
    target.tvOneselfBtn = Utils.castView(view, R.id.tv_oneself_btn, "field 'tvOneselfBtn'", TextView.class);
    viewOneselfBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    // The add member button is looked up only for its click, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.tv_addmember, "method 'onViewClicked'");
    viewAddMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FaceCollectHomeNewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMemberList = null;
    target.ivOwnerFace = null;
    target.tvOwnerName = null;
    target.tvOwnerMobile = null;
    target.tvOneselfBtn = null;
    target.tvMember = null;

    // The listeners are removed as well, so the views stop holding the activity.
    viewOneselfBtn.setOnClickListener(null);
    viewOneselfBtn = null;
    viewAddMember.setOnClickListener(null);
    viewAddMember = null;

    super.unbind();
  }
}
