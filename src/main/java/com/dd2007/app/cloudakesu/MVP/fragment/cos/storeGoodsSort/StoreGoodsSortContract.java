/*
 * Splits the shop goods tab into two sides. The Model makes four network calls, for groups, paged
 * goods, item details and add to cart, and each answers through a presenter BaseCallback.
 * StoreGoodsSortView receives the parsed results.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.cos.storeGoodsSort;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.CosMainItemsGroupResponse;

import java.util.List;
import java.util.Map;

/**
 * Contract between StoreGoodsSortFragment and its presenter.
 */
public class StoreGoodsSortContract {

    public interface Model {
        void fetchItemGroups(String shopId, BasePresenter<StoreGoodsSortView>.BaseCallback callback);

        /**
         * params: shopId, pageSize, pageNum and optional price, sales, groupId.
         */
        void fetchShopItems(Map<String, String> params, BasePresenter<StoreGoodsSortView>.BaseCallback callback);

        void fetchItemDetails(String itemId, BasePresenter<StoreGoodsSortView>.BaseCallback callback);

        void addToCart(AddOrderItemsBean data, BasePresenter<StoreGoodsSortView>.BaseCallback callback);
    }

    public interface StoreGoodsSortView extends BaseView {
        /**
         * Receives an empty list rather than null when the server sends no group data.
         */
        void onGroupsLoaded(List<CosMainItemsGroupResponse.DataBean> dataBeans);

        /**
         * Receives the whole response bean, and only when its state is true.
         */
        void onShopsLoaded(ShopsBean shopsBean);

        /**
         * A group picked in the group popup.
         */
        void onGroupSelected(CosMainItemsGroupResponse.DataBean groupBean);

        /**
         * Called only with non-null data.
         */
        void onItemDetailsLoaded(ShopDetailsBean.DataBean dataBean);
    }
}
