/*
 * Forwards the caller's parameter map unchanged to the group-items request, so the caller chooses
 * the group and the page. The raw answer goes to the callback.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_home_shops;

import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;

import java.util.Map;

/**
 * Fetches one page of a shop group's items.
 */
public class ShopsModelImpl extends BaseModel implements MainHomeShopsContract.ShopsModel {

    public ShopsModelImpl(String tag) {
        super(tag);
    }

    /**
     * params is added whole; nothing is checked or defaulted here.
     */
    @Override
    public void loadShops(Map<String, String> params, BasePresenter.BaseCallback callback) {
        getBuilder().url(ApiConfig.HomeApi.GROUP_SHOPS)
                .params(params)
                .build()
                .execute(callback);
    }
}
