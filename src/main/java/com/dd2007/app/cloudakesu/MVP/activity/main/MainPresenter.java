/*
 * Presenter for the main screen: each public method gathers what it needs, mostly the current user
 * id, and asks MainModel for one request. Each answer is parsed in its callback and reaches the
 * view only if it parsed and the view is still attached. loadUserInfo instead writes the server's
 * user fields into the stored user. putOfRecord and uploadPushInfo pass a plain BaseCallback and
 * ignore the answer.
 */
package com.dd2007.app.cloudakesu.MVP.activity.main;

import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.base.BaseEntity;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.CheckIsNewUserBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.LoginBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UpdateIsNewUserBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHobbyBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.UpdateContentBean;
import com.dd2007.app.cloudakesu.tools.HomeDataUtils;
import com.dd2007.app.cloudakesu.tools.JsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The main screen's requests: update check, new-user details, IM account, push token, ad record
 * and the user's own data. Answers with a false state reach the view only where it shows them.
 */
public class MainPresenter extends BasePresenter<MainContract.MainView> {
    private final MainContract.Model model;

    /**
     * isShowLoading goes to the base presenter, and tag goes to the model.
     */
    public MainPresenter(String tag, boolean isShowLoading) {
        super(isShowLoading);
        model = new MainModel(tag);
    }

    public void checkUpdate(String versionCode, String packageName, String systemType) {
        model.checkUpdate(versionCode, packageName, systemType, new BaseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                // data returns null for a false state, so a refused check shows nothing.
                UpdateContentBean bean = data(response, UpdateContentBean.class);
                if (bean != null && getView() != null) {
                    getView().onUpdateChecked(bean);
                }
            }
        });
    }

    public void checkIsNewUser() {
        model.checkIsNewUser(userId(), new BaseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                // No state check here: any answer that parses reaches the view, whatever its
                // state.
                CheckIsNewUserBean bean = BaseEntity.parseToT(response, CheckIsNewUserBean.class);
                if (bean != null && getView() != null) {
                    getView().onNewUserChecked(bean);
                }
            }
        });
    }

    public void getImAccount() {
        model.getImAccount(userId(), new BaseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                ImAccountResponse bean = BaseEntity.parseToT(response, ImAccountResponse.class);
                // Requires state true and a data part, so loginIm can use bean.getData() without a
                // null check.
                if (bean != null && bean.isState() && bean.getData() != null && getView() != null) {
                    getView().loginIm(bean);
                }
            }
        });
    }

    public void putOfRecord(String recordId, String type) {
        // With no current home, the house id is sent as an empty string.
        UserHomeBean.DataBean home = BaseApplication.getCurrentHome();
        model.putOfRecord(home == null ? "" : home.getHouseId(), recordId, type, new BaseCallback());
    }

    /**
     * Refreshes the stored user with the server's copy.
     */
    public void loadUserInfo() {
        model.loadUserInfo(userId(), new BaseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                LoginBean bean = BaseEntity.parseToT(response, LoginBean.class);
                UserBean user = BaseApplication.getUserBean();
                // Returns quietly on a parse failure, a false state, empty data or no signed-in
                // user; the stored user then stays as it was.
                if (bean == null || !bean.isState() || bean.getData() == null || user == null) {
                    return;
                }
                user.setUserName(bean.getData().getUserName());
                user.setUserRealName(bean.getData().getUserRealName());
                user.setHeadImgUrl(bean.getData().getHeadImgUrl());
                // String.valueOf turns sex into text whatever its type; for example, a numeric 1
                // is stored as "1".
                user.setSex(String.valueOf(bean.getData().getSex()));
                HomeDataUtils.saveUser(user);
            }
        });
    }

    public void uploadPushInfo(Map<?, ?> info) {
        model.uploadPushInfo(userId(), info, new BaseCallback());
    }

    public void queryUserHobbies() {
        model.queryUserHobbies(new BaseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                // A TypeToken subclass keeps the List<UserHobbyBean> element type, which a plain
                // List.class would lose.
                List<UserHobbyBean> beans = data(response, new TypeToken<List<UserHobbyBean>>() {
                }.getType());
                // beans is null after a false state or missing data, and the view is still called
                // with it.
                if (getView() != null) {
                    getView().onHobbiesLoaded(beans);
                }
            }
        });
    }

    public void updateNewUserInfo(String userId, String gender, String birthday, String hobbyTag) {
        model.updateNewUserInfo(userId, gender, birthday, hobbyTag, new BaseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                UpdateIsNewUserBean bean = BaseEntity.parseToT(response, UpdateIsNewUserBean.class);
                if (bean == null || getView() == null) {
                    return;
                }
                // A false state shows the server's msg instead of reporting the update.
                if (bean.isState()) {
                    getView().onNewUserUpdated(bean);
                } else {
                    getView().showMessage(bean.getMsg());
                }
            }
        });
    }

    private static String userId() {
        UserBean user = BaseApplication.getUserBean();
        // A missing user or id yields an empty string, so requests still go out, with userId
        // empty.
        return user == null || user.getUserId() == null ? "" : user.getUserId();
    }

    /**
     * The "data" of an answer whose state is true, or null.
     */
    private static <T> T data(String response, Type type) {
        // First parses only to read the state; the whole answer is then parsed again to reach data
        // as a raw JSON tree.
        BaseResponse result = BaseEntity.parseToT(response, BaseResponse.class);
        if (result == null || !result.isState()) {
            return null;
        }
        // Example: for {"state":true,"data":null} the result is null, and for
        // {"state":true,"data":[]} it is an empty list of the requested type.
        JsonElement data = JsonParser.parseString(response).getAsJsonObject().get("data");
        return data == null || data.isJsonNull() ? null : JsonUtils.getGson().<T>fromJson(data, type);
    }
}
