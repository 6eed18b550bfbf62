package com.dd2007.app.cloudakesu.MVP.activity.welcome;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.tools.SpUtils;

public class WelcomePresenter extends BasePresenter<WelcomeContract.WelcomeView> implements BasePresenter.PresenterListener {
    WelcomeContract.Model model;
    String phone = "";
    public WelcomePresenter(String host, boolean isNeedTest) {
        super(isNeedTest);
        model = new WelcomeModel(host);

    }

    /**
     * The stored value has the form "phone-password"; a phone holds no dash, so "a-b-c" gives phone
     * "a" and password "b-c".
     * Fewer than two parts fails at once with no request.
     */
    public void login(String imei) {
        String phonePassWord = SpUtils.getPhonePassword();
        String[] split = phonePassWord.split("-", 2);
        if (split.length < 2) {
            getView().onLoginFailed();
            return;
        }
        // Kept in a field so LoginCallback can store it in UserBean.
        phone = split[0];
        String phonePassword = split[1];

        model.login(phone, phonePassword, imei, new LoginCallback(this));
    }

    public void fetchAdRecord(String recordId, String type) {
        model.fetchAdRecord(recordId, type, new AdRecordCallback(this));
    }

    @Override
    public void onSuccess(String json, int id) {

    }

    @Override
    public void onFailure(String msg, int id, int errorCode) {
        // Any failure clears the stored user before reporting to the view.
        model.logout();
        getView().onLoginFailed();
    }

}
