/*
 * Wires AddMemberAndCollectActivity's views from its root view. The constructor fills the name and
 * mobile fields and the pick button field, and routes clicks on save and pick through debounced
 * listeners to onViewClicked. unbind undoes all of this in reverse.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.addMemberAndCollect;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity_ViewBinding;

public class AddMemberAndCollectActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, which uses the null to detect a second call.
     */
    private AddMemberAndCollectActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these two views.
     */
    private View viewSave;
    private View viewPickFace;

    public AddMemberAndCollectActivity_ViewBinding(final AddMemberAndCollectActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // description string names the field in that error.
        target.etMemberName = Utils.findRequiredViewAsType(source, R.id.et_member_name, "field 'etMemberName'", EditText.class);
        target.etMemberMobile = Utils.findRequiredViewAsType(source, R.id.et_member_mobile, "field 'etMemberMobile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_pick_face is both a bound field and a click target, so it is found once, cast to
        // TextView for the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_pick_face, "field 'tvPickFace' and method 'onViewClicked'");
        target.tvPickFace = Utils.castView(view, R.id.tv_pick_face, "field 'tvPickFace'", TextView.class);
        viewPickFace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddMemberAndCollectActivity target = this.target;
        // A second unbind throws instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMemberName = null;
        target.etMemberMobile = null;
        target.tvPickFace = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // onViewClicked.
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewPickFace.setOnClickListener(null);
        viewPickFace = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
