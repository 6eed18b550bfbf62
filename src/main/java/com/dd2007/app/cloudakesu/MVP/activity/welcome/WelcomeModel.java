/*
 * Carries out the welcome screen's data work for WelcomePresenter. login posts the stored phone
 * and password, together with device details and the push token, to the shop login endpoint.
 * fetchAdRecord posts an ad record against the current home. saveUser and logout update the
 * app-wide user state through BaseApplication and HomeDataUtils. Replies go to the callback passed
 * in, and the class keeps no fields of its own.
 */
package com.dd2007.app.cloudakesu.MVP.activity.welcome;

import com.blankj.utilcode.util.DeviceUtils;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.cloudakesu.tools.HomeDataUtils;

public class WelcomeModel extends BaseModel implements WelcomeContract.Model{
    public WelcomeModel(String host) {
        super(host);
    }

    @Override
    public void logout() {
        HomeDataUtils.clearUser();
    }

    @Override
    public void login(String phone, String phonePassword, String imei, BasePresenter<WelcomeContract.WelcomeView>.BaseCallback callback) {
        // All three timeouts are 3000 ms, so a dead network soon reaches LoginCallback.onError as
        // a timeout and leads to the splash's offline route.
        requestBuilder()
                .url(ApiConfig.ShopEndpoints.LOGIN)
                .addParams("mobile", phone)
                .addParams("password", phonePassword)
                .addParams("identifier", imei)
                .addParams("vendor", DeviceUtils.getManufacturer())
                .addParams("model", DeviceUtils.getModel())
                .addParams("systemType", "Android")
                .addParams("umToken", BaseApplication.getUmToken())
                .build()
                .connTimeOut(3000)
                .readTimeOut(3000)
                .writeTimeOut(3000)
                .execute(callback);
    }

    @Override
    public void saveUser(UserBean userBean) {
        // The application-wide uid and user are set first, and then the bean is handed to
        // HomeDataUtils.
        BaseApplication.setUid(userBean.getUid());
        BaseApplication.setUserBean(userBean);
        HomeDataUtils.saveUser(userBean);
    }

    @Override
    public void fetchAdRecord(String recordId, String type, BasePresenter<WelcomeContract.WelcomeView>.BaseCallback callback) {
        // This expects a current home to be set, since its house id is read from it directly.
        UserHomeBean.DataBean dataBean = BaseApplication.getCurrentHome();

        requestBuilder()
                .url(ApiConfig.HomeEndpoints.PUT_OF_RECORD)
                .addParams("houseId", dataBean.getHouseId())
                .addParams("putOfRecordId", recordId)
                .addParams("type", type)
                .build()
                .execute(callback);
    }
}
