/*
 * Declares the two sides of the top-level category screen: a model that fetches categories for a
 * parent id and level, and a view that displays them.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_serve_new;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopCategoryBean;

public class NewMainServeContract {

    public interface Model {
        void fetchCategories(String parentId, int level, BasePresenter<NewMainServeView>.BaseCallback callback);
    }

    public interface NewMainServeView extends BaseView {
        void showCategories(ShopCategoryBean bean, int level);
    }

}
