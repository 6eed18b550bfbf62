/*
 * Asks its model for categories and hands a successful parse to the view, together with the level
 * it asked for. The model is created in the constructor with the tag, and the loading flag goes to
 * BasePresenter.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_serve_new;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.JsonUtils;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopCategoryBean;

import okhttp3.Call;

/**
 * Results reach the view only through the callback in loadCategories. Both listener overrides are
 * empty.
 */
public class NewMainServePresenter extends BasePresenter<NewMainServeContract.NewMainServeView> implements BasePresenter.PresenterListener {
    private NewMainServeContract.Model model;
    private String categoryId = "";

    public NewMainServePresenter(String tag, boolean isShowLoading) {
        super(isShowLoading);
        model = new NewMainServeModel(tag);
    }

    @Override
    public void onSuccess(String json, int id) {

    }

    /**
     * level is final so the anonymous callback can pass it back with the result, which lets the
     * view pick out level 1 lists.
     */
    public void loadCategories(String parentId, final int level) {
        model.fetchCategories(parentId, level, new BaseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void handleResponse(String json, int id) {
                super.handleResponse(json, id);
                // Loading is hidden before parsing, so it ends even when parsing fails or the
                // server reports an error.
                getView().hideLoading();
                ShopCategoryBean bean = JsonUtils.parseToT(json, ShopCategoryBean.class);
                // A body that does not parse is dropped silently, while a false state shows the
                // server message as a toast.
                if (bean == null) return;
                if (!bean.isState()) {
                    ToastUtils.showShort(bean.getMsg());
                    return;
                }
                getView().showCategories(bean, level);
            }
        });
    }

    @Override
    public void onFailure(String json, int id, int errorCode) {

    }
}
