/*
 * Declares the two roles of the shop list screen: a view that is handed one parsed page of shops,
 * and a model that fetches a page from request parameters and reports back through a callback.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_home_shops;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopsBean;

import java.util.Map;

public class MainHomeShopsContract {
    interface ShopsView extends BaseView {
        void showShops(ShopsBean shops);
    }

    interface ShopsModel {
        void loadShops( Map<String, String> params, BasePresenter.BaseCallback callback);
    }
}
