/*
 * Contract pair for the main screen: Model issues each network request and hands the answer to a
 * BaseCallback of the presenter. MainView receives the parsed results, one callback for each
 * request whose answer the screen shows.
 */
package com.dd2007.app.cloudakesu.MVP.activity.main;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.CheckIsNewUserBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UpdateIsNewUserBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHobbyBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.UpdateContentBean;

import java.util.List;
import java.util.Map;

/**
 * Model and view interfaces for the main screen.
 */
public class MainContract {
    /**
     * Each method returns nothing; the answer arrives only through the passed callback.
     */
    public interface Model {

        void checkUpdate(String versionCode, String packageName, String systemType, BasePresenter<MainView>.BaseCallback callback);

        void checkIsNewUser(String userId, BasePresenter<MainView>.BaseCallback callback);

        void getImAccount(String userId, BasePresenter<MainView>.BaseCallback callback);

        void putOfRecord(String houseId, String recordId, String type, BasePresenter<MainView>.BaseCallback callback);

        void loadUserInfo(String userId, BasePresenter<MainView>.BaseCallback callback);

        /**
         * In MainModel each entry of info becomes a form parameter beside userId, its key and
         * value turned into text.
         */
        void uploadPushInfo(String userId, Map<?, ?> info, BasePresenter<MainView>.BaseCallback callback);

        void queryUserHobbies(BasePresenter<MainView>.BaseCallback callback);

        void updateNewUserInfo(String userId, String gender, String birthday, String hobbyTag, BasePresenter<MainView>.BaseCallback callback);
    }

    public interface MainView extends BaseView {

        void onUpdateChecked(UpdateContentBean updateContentBean);

        void onNewUserChecked(CheckIsNewUserBean bean);

        void onHobbiesLoaded(List<UserHobbyBean> beans);

        /**
         * Called only when the answer's state is true; otherwise the presenter shows the server
         * message instead.
         */
        void onNewUserUpdated(UpdateIsNewUserBean updateIsNewUserBean);

        void loginIm(ImAccountResponse bean);

        /**
         * The IM account was logged in on another device.
         */
        void forceLogout();
    }
}
