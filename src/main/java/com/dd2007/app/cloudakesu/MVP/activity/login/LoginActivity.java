/*
 * Login screen that reuses the welcome flow: it creates a WelcomePresenter and attaches itself as
 * the WelcomeView. A button click saves the typed phone and password, then asks the presenter to
 * log in with the device IMEI. The presenter reports back through onLoginSuccess, onLoginFailed or
 * onConnectionError.
 */
package com.dd2007.app.cloudakesu.MVP.activity.login;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.dd2007.app.cloudakesu.MVP.activity.main.MainActivity;
import com.dd2007.app.cloudakesu.MVP.activity.welcome.WelcomeContract;
import com.dd2007.app.cloudakesu.MVP.activity.welcome.WelcomePresenter;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;
import com.dd2007.app.cloudakesu.tools.SpUtils;

/**
 * Sign-in with phone and password. The account is saved as "phone-password", the way the splash
 * reads it, and logged in through the splash's presenter; success opens the main screen.
 */
public class LoginActivity extends BaseActivity<WelcomePresenter> implements WelcomeContract.WelcomeView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter(tag, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录");
        setContentLayout(R.layout.activity_login);
        // The presenter answers through this view, so it is attached here, before any login click
        // can reach presenter.login.
        attachView(this);
    }

    @OnClick(R.id.btn_login)
    public void onLoginClicked() {
        // login receives only the IMEI, so the credentials must be saved first; the phone is
        // trimmed and the password is kept exactly as typed.
        SpUtils.savePhonePassword(etPhone.getText().toString().trim(), etPassword.getText().toString());
        presenter.login(PhoneUtils.getIMEI());
    }

    @Override
    public void onLoginSuccess() {
        startActivity(MainActivity.class);
        finish();
    }

    /**
     * A failed login leaves the screen as it is, with no message.
     */
    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onConnectionError() {
        showMessage("网络连接失败，请稍后重试");
    }
}
