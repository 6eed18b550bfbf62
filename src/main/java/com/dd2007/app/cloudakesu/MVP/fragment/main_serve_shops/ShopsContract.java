/*
 * Declares the shop page's view callbacks and the model requests behind them: categories, shops
 * per row index, item choice, item details and adding to the cart.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_serve_shops;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopCategoryBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopsBean;

public class ShopsContract {
    public interface ServeShopsView extends BaseView {
        void showCategories(ShopCategoryBean bean);

        /**
         * position is the row index that the shops belong to.
         */
        void showShops(ShopsBean bean, int position);

        void selectItem(ShopItem item);

        void showShopDetails(ShopDetailsBean.DataBean bean);
    }

    /**
     * Package-private, so only classes in this package can implement or use it directly.
     */
    interface Model {
        void fetchShops(String categoryId, int level, BasePresenter<ServeShopsView>.BaseCallback callback);

        void fetchItems(String categoryId, BasePresenter<ServeShopsView>.BaseCallback callback);

        void fetchShopDetails(String itemId, BasePresenter<ServeShopsView>.BaseCallback callback);

        void addToCart(AddOrderItemsBean data, BasePresenter<ServeShopsView>.BaseCallback callback);
    }
}
