/*
 * Butter Knife binding for the login screen: the constructor fills both EditText fields from the
 * source view and wires the login button. unbind clears the fields and detaches the button's
 * listener, then lets the base binding release its own views.
 */
package com.dd2007.app.cloudakesu.MVP.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity_ViewBinding;

/**
 * Binds the two fields and routes the login button to onLoginClicked.
 */
public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View loginClickView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClicked'");
    loginClickView = view;
    // The listener calls onLoginClicked with no argument, matching its empty parameter list;
    // repeated taps are debounced, so one tap sends one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;

    loginClickView.setOnClickListener(null);
    loginClickView = null;

    super.unbind();
  }
}
