/*
 * Builds and sends the main screen's form requests. Each method takes a builder from the base
 * model, sets one endpoint from ApiConfig, adds its arguments as named form parameters and
 * executes with the caller's callback. The model itself never parses or keeps an answer.
 */
package com.dd2007.app.cloudakesu.MVP.activity.main;

import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

/**
 * Network calls of the main screen.
 */
public class MainModel extends BaseModel implements MainContract.Model {
    public MainModel(String tag) {
        super(tag);
    }

    @Override
    public void checkUpdate(String versionCode, String packageName, String systemType, BasePresenter<MainContract.MainView>.BaseCallback callback) {
        // Parameter names are the server's field names; the three values are sent as given, with
        // no check here for null or empty.
        requestBuilder()
                .url(ApiConfig.MainEndpoints.CHECK_UPDATE)
                .addParams("versionCode", versionCode)
                .addParams("packageName", packageName)
                .addParams("systemType", systemType)
                .build()
                .execute(callback);
    }

    @Override
    public void checkIsNewUser(String userId, BasePresenter<MainContract.MainView>.BaseCallback callback) {
        requestBuilder()
                .url(ApiConfig.MainEndpoints.CHECK_NEW_USER)
                .addParams("userId", userId)
                .build()
                .execute(callback);
    }

    @Override
    public void getImAccount(String userId, BasePresenter<MainContract.MainView>.BaseCallback callback) {
        requestBuilder()
                .url(ApiConfig.MainEndpoints.IM_ACCOUNT)
                .addParams("userId", userId)
                .build()
                .execute(callback);
    }

    @Override
    public void putOfRecord(String houseId, String recordId, String type, BasePresenter<MainContract.MainView>.BaseCallback callback) {
        // This endpoint sits under HomeEndpoints, not MainEndpoints, and recordId goes out under
        // the name putOfRecordId.
        requestBuilder()
                .url(ApiConfig.HomeEndpoints.PUT_OF_RECORD)
                .addParams("houseId", houseId)
                .addParams("putOfRecordId", recordId)
                .addParams("type", type)
                .build()
                .execute(callback);
    }

    @Override
    public void loadUserInfo(String userId, BasePresenter<MainContract.MainView>.BaseCallback callback) {
        requestBuilder()
                .url(ApiConfig.MainEndpoints.USER_INFO)
                .addParams("userId", userId)
                .build()
                .execute(callback);
    }

    @Override
    public void uploadPushInfo(String userId, Map<?, ?> info, BasePresenter<MainContract.MainView>.BaseCallback callback) {
        // The builder is kept in a variable because the map's entries are added in a loop before
        // build.
        PostFormBuilder builder = requestBuilder()
                .url(ApiConfig.MainEndpoints.UPLOAD_PUSH_INFO)
                .addParams("userId", userId);
        // String.valueOf turns a null key or value into the text "null", so such an entry is still
        // sent; a null map throws here.
        for (Map.Entry<?, ?> entry : info.entrySet()) {
            // Example: an entry ("channel", 2) is sent as channel=2 beside userId.
            builder.addParams(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        builder.build().execute(callback);
    }

    @Override
    public void queryUserHobbies(BasePresenter<MainContract.MainView>.BaseCallback callback) {
        // The hobby list needs no parameters; only the endpoint is set.
        requestBuilder()
                .url(ApiConfig.MainEndpoints.USER_HOBBIES)
                .build()
                .execute(callback);
    }

    @Override
    public void updateNewUserInfo(String userId, String gender, String birthday, String hobbyTag, BasePresenter<MainContract.MainView>.BaseCallback callback) {
        // All four values are sent as form text; the format of birthday and hobbyTag is left to
        // the caller.
        requestBuilder()
                .url(ApiConfig.MainEndpoints.UPDATE_NEW_USER)
                .addParams("userId", userId)
                .addParams("gender", gender)
                .addParams("birthday", birthday)
                .addParams("hobbyTag", hobbyTag)
                .build()
                .execute(callback);
    }
}
