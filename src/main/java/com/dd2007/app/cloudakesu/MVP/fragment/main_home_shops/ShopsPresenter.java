/*
 * Relays shop page requests from the fragment to ShopsModelImpl and turns each raw response into a
 * view update. The model is built with the tag the fragment supplies. The callback parses the JSON
 * into ShopsBean, then either shows the server's message or passes the page to showShops.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_home_shops;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.JsonUtils;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopsBean;

import java.util.Map;

import okhttp3.Call;

public class ShopsPresenter extends BasePresenter<MainHomeShopsContract.ShopsView> {

    private MainHomeShopsContract.ShopsModel model;

    public ShopsPresenter(String tag) {
        super(false);
        model = new ShopsModelImpl(tag);
    }

    public void loadShops( Map<String,String>params){
        model.loadShops(params, new BaseCallback() {
            @Override
            public void onResponse(Object response,int id) {
                // Responses arrive as raw strings and are forwarded to onSuccess, where all
                // parsing happens.
                onSuccess((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e,int id) {
                super.onError(call, e,id);
            }

            @Override
            public void onSuccess(String response,int id) {
                super.onSuccess(response,id);
                ShopsBean shops= JsonUtils.parseToT(response,ShopsBean.class);
                // Responses that cannot be parsed, and responses that arrive after the view is
                // detached, are dropped without any view call.
                if (shops==null){
                    return;
                }
                if (getView()==null){
                    return;
                }
                if (!shops.isState()){
                    getView().showMessage(shops.getMsg());
                    return;
                }
                getView().showShops(shops);
            }

        });

    }
}
