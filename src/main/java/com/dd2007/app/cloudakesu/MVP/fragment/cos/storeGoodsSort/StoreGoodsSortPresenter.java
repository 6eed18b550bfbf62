/*
 * Drives the shop goods tab. Each public method asks the model for one request, and its callback
 * parses the JSON with JsonUtils. The callback drops the result if parsing gives null or no view
 * is attached, and otherwise passes the server message or the data to the view. Replies that
 * arrive while no view is attached are discarded.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.cos.storeGoodsSort;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseResponse;
import com.dd2007.app.cloudakesu.base.JsonUtils;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.CosMainItemsGroupResponse;

import java.util.ArrayList;
import java.util.Map;

/**
 * A shop's goods groups, its goods pages, and the quick add to cart.
 */
public class StoreGoodsSortPresenter extends BasePresenter<StoreGoodsSortContract.StoreGoodsSortView> {
    private StoreGoodsSortContract.Model model;

    public StoreGoodsSortPresenter(String tag) {
        // The model is created once with the tag and shared by all four requests.
        model = new StoreGoodsSortModel(tag);
    }

    public void getItemGroups(String shopId) {
        model.fetchItemGroups(shopId, new BaseCallback() {
            @Override
            public void handleResponse(String json, int id) {
                CosMainItemsGroupResponse bean = JsonUtils.parseToT(json, CosMainItemsGroupResponse.class);
                // Both checks come before any use: a failed parse is skipped silently, and with no
                // attached view the result is dropped.
                if (bean == null || getView() == null) return;
                if (!bean.isState()) {
                    getView().showMessage(bean.getMsg());
                    return;
                }
                // A null data list is replaced by an empty one, so the view never receives null.
                getView().onGroupsLoaded(bean.getData() == null
                        ? new ArrayList<CosMainItemsGroupResponse.DataBean>() : bean.getData());
            }
        });
    }

    public void getShopItems(Map<String, String> params) {
        model.fetchShopItems(params, new BaseCallback() {
            @Override
            public void handleResponse(String json, int id) {
                ShopsBean bean = JsonUtils.parseToT(json, ShopsBean.class);
                if (bean == null || getView() == null) return;
                if (!bean.isState()) {
                    getView().showMessage(bean.getMsg());
                    return;
                }
                // The whole bean goes to the view, not only its list of goods.
                getView().onShopsLoaded(bean);
            }
        });
    }

    public void queryItemDetails(String itemId) {
        model.fetchItemDetails(itemId, new BaseCallback() {
            @Override
            public void handleResponse(String json, int id) {
                ShopDetailsBean bean = JsonUtils.parseToT(json, ShopDetailsBean.class);
                if (bean == null || getView() == null) return;
                // Missing data counts as a failure, so a reply with state true but null data shows
                // the message instead.
                if (!bean.isState() || bean.getData() == null) {
                    getView().showMessage(bean.getMsg());
                    return;
                }
                getView().onItemDetailsLoaded(bean.getData());
            }
        });
    }

    public void addToCart(AddOrderItemsBean data) {
        model.addToCart(data, new BaseCallback() {
            @Override
            public void handleResponse(String json, int id) {
                // Parsed as a plain BaseResponse. Success and failure both end by showing its
                // message, and there is no separate success callback.
                BaseResponse bean = JsonUtils.parseToT(json, BaseResponse.class);
                if (bean == null || getView() == null) return;
                getView().showMessage(bean.getMsg());
            }
        });
    }
}
