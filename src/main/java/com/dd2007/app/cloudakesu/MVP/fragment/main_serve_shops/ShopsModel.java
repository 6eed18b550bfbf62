/*
 * Builds one HTTP request per model method and executes it with the caller's callback, so results
 * come back only through that callback. Three methods use the builder from getBuilder, and
 * addToCart uses requestBuilder, both from BaseModel.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_serve_shops;

import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.AddOrderItemsBean;

public class ShopsModel extends BaseModel implements ShopsContract.Model {
    public ShopsModel(String tag) {
        super(tag);
    }

    @Override
    public void fetchShops(String parentId, int level, BasePresenter<ShopsContract.ServeShopsView>.BaseCallback callback) {
        // Same endpoint and parameters as the top-level category request, with level sent as text
        // and shopType fixed at 1.
        getBuilder()
                .url(ApiConfig.ApiUrls.SHOP_CATEGORY)
                .addParams("categoryId", parentId)
                .addParams("level", "" + level)
                .addParams("shopType", "1")
                .build()
                .execute(callback);
    }

    @Override
    public void fetchItems(String categoryId, BasePresenter<ShopsContract.ServeShopsView>.BaseCallback callback) {
        // Asks for the first page of six items, and the request carries the tag findItem.
        getBuilder()
                .url(ApiConfig.ApiUrls.FIND_ITEM)
                .addParams("categoryId", categoryId)
                .addParams("pageSize", "6")
                .addParams("pageNum", "1")
                .tag("findItem")
                .build()
                .execute(callback);
    }

    @Override
    public void fetchShopDetails(String itemId, BasePresenter<ShopsContract.ServeShopsView>.BaseCallback callback) {
        // The item id is appended to the details URL rather than sent as a parameter.
        getBuilder()
                .url(ApiConfig.ApiUrls.ITEM_DETAILS + itemId)
                .build()
                .execute(callback);
    }

    @Override
    public void addToCart(AddOrderItemsBean data, BasePresenter<ShopsContract.ServeShopsView>.BaseCallback callback) {
        // itemNum is turned into text before it is sent.
        requestBuilder()
                .url(ApiConfig.ApiUrls.ADD_ORDER_ITEM)
                .addParams("itemId", data.getItemId())
                .addParams("itemNum", data.getItemNum() + "")
                .build()
                .execute(callback);
    }
}
