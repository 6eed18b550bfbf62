/*
 * Makes the goods tab's network requests through BaseModel's builders. Three requests use
 * getBuilder and the add-to-cart request uses requestBuilder. Each request passes the raw response
 * to the presenter's callback, which does the parsing.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.cos.storeGoodsSort;

import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.AddOrderItemsBean;

import java.util.Map;

public class StoreGoodsSortModel extends BaseModel implements StoreGoodsSortContract.Model {

    public StoreGoodsSortModel(String tag) {
        super(tag);
    }

    @Override
    public void fetchItemGroups(String shopId, BasePresenter<StoreGoodsSortContract.StoreGoodsSortView>.BaseCallback callback) {
        // shopId is sent as the only parameter of the groups request.
        getBuilder()
                .url(ApiConfig.ApiUrls.SHOP_ITEM_GROUPS)
                .addParams("shopId", shopId)
                .build()
                .execute(callback);
    }

    @Override
    public void fetchShopItems(Map<String, String> params, BasePresenter<StoreGoodsSortContract.StoreGoodsSortView>.BaseCallback callback) {
        // The caller's map is sent as the request parameters exactly as given, and nothing is
        // added or checked here.
        getBuilder()
                .url(ApiConfig.ApiUrls.SHOP_ITEMS)
                .params(params)
                .build()
                .execute(callback);
    }

    @Override
    public void fetchItemDetails(String itemId, BasePresenter<StoreGoodsSortContract.StoreGoodsSortView>.BaseCallback callback) {
        // The item id is joined onto the URL rather than sent as a parameter, so a null id becomes
        // the text "null" in the URL.
        getBuilder()
                .url(ApiConfig.ApiUrls.ITEM_DETAILS + itemId)
                .build()
                .execute(callback);
    }

    @Override
    public void addToCart(AddOrderItemsBean data, BasePresenter<StoreGoodsSortContract.StoreGoodsSortView>.BaseCallback callback) {
        // Unlike the other three requests, this one uses requestBuilder. Only itemId and itemNum
        // are taken from the bean.
        requestBuilder()
                .url(ApiConfig.ApiUrls.ADD_ORDER_ITEM)
                .addParams("itemId", data.getItemId())
                .addParams("itemNum", data.getItemNum())
                .build()
                .execute(callback);
    }
}
