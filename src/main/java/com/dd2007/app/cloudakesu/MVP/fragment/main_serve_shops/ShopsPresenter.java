/*
 * Serves one serve page: it loads its categories, the items of each category into that category's
 * row, an item's details, and adds an item to the cart. Each method sends one model request. The
 * callback parses with JsonUtils.parseToT, drops answers that fail to parse or arrive after the
 * view is gone, shows the backend msg on a refused answer, and otherwise hands the bean to the
 * view. No data is kept between calls.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_serve_shops;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseResponse;
import com.dd2007.app.cloudakesu.base.JsonUtils;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopCategoryBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopsBean;

/**
 * Second-level categories of one serve page, their first items, and the quick add to cart.
 */
public class ShopsPresenter extends BasePresenter<ShopsContract.ServeShopsView> {
    private ShopsContract.Model model;

    public ShopsPresenter(String tag) {
        // false goes to BasePresenter, the same flag NewMainHomePresenter passes on as
        // isShowLoading.
        super(false);
        model = new ShopsModel(tag);
    }

    public void loadCategories(String parentId, int level) {
        model.fetchShops(parentId, level, new BaseCallback() {
            @Override
            public void handleResponse(String json, int id) {
                ShopCategoryBean bean = JsonUtils.parseToT(json, ShopCategoryBean.class);
                if (bean == null || getView() == null) return;
                if (!bean.isState()) {
                    getView().showMessage(bean.getMsg());
                    return;
                }
                getView().showCategories(bean);
            }
        });
    }

    /**
     * position is the row the items fill.
     */
    public void loadShops(String categoryId, final int position) {
        // Answers can arrive in any order. Carrying position into the callback ties each answer to
        // the row that asked for it.
        model.fetchItems(categoryId, new BaseCallback() {
            @Override
            public void handleResponse(String json, int id) {
                ShopsBean bean = JsonUtils.parseToT(json, ShopsBean.class);
                if (bean == null || getView() == null) return;
                if (!bean.isState()) {
                    getView().showMessage(bean.getMsg());
                    return;
                }
                getView().showShops(bean, position);
            }
        });
    }

    public void loadShopDetails(String itemId) {
        model.fetchShopDetails(itemId, new BaseCallback() {
            @Override
            public void handleResponse(String json, int id) {
                ShopDetailsBean bean = JsonUtils.parseToT(json, ShopDetailsBean.class);
                if (bean == null || getView() == null) return;
                // A successful answer without data is shown like a refusal, using its msg.
                if (!bean.isState() || bean.getData() == null) {
                    getView().showMessage(bean.getMsg());
                    return;
                }
                getView().showShopDetails(bean.getData());
            }
        });
    }

    public void addToCart(AddOrderItemsBean data) {
        model.addToCart(data, new BaseCallback() {
            @Override
            public void handleResponse(String json, int id) {
                BaseResponse bean = JsonUtils.parseToT(json, BaseResponse.class);
                if (bean == null || getView() == null) return;
                // The msg is shown whether the add succeeded or not, because state is never
                // checked; the user learns the result only from that text.
                getView().showMessage(bean.getMsg());
            }
        });
    }
}
