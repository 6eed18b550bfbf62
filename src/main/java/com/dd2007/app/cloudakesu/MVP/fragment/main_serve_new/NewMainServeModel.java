/*
 * Requests shop categories for a parent id and level from the category endpoint, passing the given
 * callback to the request builder from BaseModel.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_serve_new;

import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;

public class NewMainServeModel extends BaseModel implements NewMainServeContract.Model {
    public NewMainServeModel(String tag) {
        super(tag);
    }

    @Override
    public void fetchCategories(String parentId, int level, BasePresenter<NewMainServeContract.NewMainServeView>.BaseCallback callback) {
        // level is sent as text, and shopType is fixed at 1 for every call.
        getBuilder()
                .url(ApiConfig.ApiUrls.SHOP_CATEGORY)
                .addParams("categoryId", parentId)
                .addParams("level", "" + level)
                .addParams("shopType", "1")
                .build()
                .execute(callback);
    }
}
