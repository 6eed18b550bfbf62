/*
 * Declares the welcome screen's contract. Model does login, logout, user saving and ad-record
 * requests and reports through a presenter-bound BaseCallback; WelcomeView gets the three login
 * outcomes the activity routes on.
 */
package com.dd2007.app.cloudakesu.MVP.activity.welcome;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserBean;

public class WelcomeContract {
    public interface Model {

        void logout();

        void saveUser(UserBean userBean);

        void login(String phone, String phonePassword, String imei, BasePresenter<WelcomeView>.BaseCallback callback);

        void fetchAdRecord(String recordId,String type,BasePresenter<WelcomeView>.BaseCallback callback);
    }

    public interface WelcomeView extends BaseView {
        void onLoginFailed();

        void onLoginSuccess();

        void onConnectionError();
    }
}
