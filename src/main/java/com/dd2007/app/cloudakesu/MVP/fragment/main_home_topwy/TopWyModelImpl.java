/*
 * Sends the two requests behind the home shortcut entries. Each is built with BaseModel's
 * requestBuilder and executed with the presenter's callback, which receives the result.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_home_topwy;

import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;

public class TopWyModelImpl extends BaseModel implements TopWyContract.TopWyModel {

    public TopWyModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void loadContacts(String propertyId, BasePresenter.BaseCallback callback) {
        // The phone number comes from the logged-in user rather than from the caller; only
        // propertyId is passed in.
        String userPhone = BaseApplication.getUserBean().getPhone();
        requestBuilder().url(ApiConfig.PropertyApi.CONTACTS)
                .addParams("mobile", userPhone)
                .addParams("propertyId", propertyId)
                .build()
                .execute(callback);
    }

    @Override
    public void loadProperty( BasePresenter.BaseCallback callback) {
        // Uses the house id of the currently selected home, so no parameter is needed.
        String houseId = BaseApplication.getCurrentHome().getHouseId();
        requestBuilder().url(ApiConfig.HouseApi.PROPERTY)
                .addParams("houseId", houseId)
                .build()
                .execute(callback);
    }


}
