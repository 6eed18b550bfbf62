/*
 * Sends the home tab's requests, one method per backend call. Each adds its parameters and hands
 * the callback to execute, so the caller receives the raw answer. Two builders are used:
 * getBuilder for the homes, grid, ads, shop groups and property phone, and requestBuilder for the
 * ad report, the contacts and the property check. Both come from BaseModel, which receives the tag
 * given at construction. The user id and phone are read from BaseApplication's user bean at call
 * time, so that bean must be set before these calls.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_home_new;

import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;

/**
 * The home tab's requests.
 */
public class NewMainHomeModel extends BaseModel implements NewMainHomeContract.Model {

    public NewMainHomeModel(String tag) {
        super(tag);
    }

    /**
     * No id is passed in: the user id is read when the call is made, so the answer follows the
     * current user.
     */
    @Override
    public void loadUserHomes(BasePresenter.BaseCallback callback) {
        getBuilder().url(ApiConfig.HomeApi.USER_HOMES)
                .addParams("userId", BaseApplication.getUserBean().getUserId())
                .build()
                .execute(callback);
    }

    @Override
    public void loadTopModel(String propertyId, BasePresenter.BaseCallback callback) {
        getBuilder().url(ApiConfig.HomeApi.TOP_MODEL)
                .addParams("propertyId", propertyId)
                .build()
                .execute(callback);
    }

    @Override
    public void loadAds(String houseId, BasePresenter.BaseCallback callback) {
        getBuilder().url(ApiConfig.HomeApi.ADS)
                .addParams("houseId", houseId)
                .build()
                .execute(callback);
    }

    @Override
    public void loadShopGroups(String houseId, BasePresenter.BaseCallback callback) {
        getBuilder().url(ApiConfig.HomeApi.SHOP_GROUPS)
                .addParams("houseId", houseId)
                .build()
                .execute(callback);
    }

    /**
     * putOfRecordIds is sent unchanged under the key putOfRecordId, so several ids travel as one
     * comma-joined value.
     */
    @Override
    public void reportPutOfRecord(String houseId, String putOfRecordIds, String type, BasePresenter.BaseCallback callback) {
        requestBuilder().url(ApiConfig.HomeEndpoints.PUT_OF_RECORD)
                .addParams("houseId", houseId)
                .addParams("putOfRecordId", putOfRecordIds)
                .addParams("type", type)
                .build()
                .execute(callback);
    }

    /**
     * The answer depends on both the property and the caller's mobile, which is taken from the
     * user bean and not passed in.
     */
    @Override
    public void loadContacts(String propertyId, BasePresenter.BaseCallback callback) {
        requestBuilder().url(ApiConfig.PropertyApi.CONTACTS)
                .addParams("mobile", BaseApplication.getUserBean().getPhone())
                .addParams("propertyId", propertyId)
                .build()
                .execute(callback);
    }

    @Override
    public void loadPropertyPhone(String propertyId, BasePresenter.BaseCallback callback) {
        getBuilder().url(ApiConfig.HomeApi.PROPERTY_PHONE)
                .addParams("propertyId", propertyId)
                .build()
                .execute(callback);
    }

    /**
     * Only forwards houseId. The presenter reads the answer's state to decide whether visitors may
     * be invited.
     */
    @Override
    public void loadProperty(String houseId, BasePresenter.BaseCallback callback) {
        requestBuilder().url(ApiConfig.HouseApi.PROPERTY)
                .addParams("houseId", houseId)
                .build()
                .execute(callback);
    }
}
