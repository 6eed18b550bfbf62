/*
 * Turns shortcut taps into requests through TopWyModelImpl and maps each response to a view call.
 * loadContacts parses a CallPropertyResultBean and either shows the contacts or a fixed toast.
 * loadProperty checks the response state and either opens key sharing or shows a message.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_home_topwy;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.JsonUtils;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.CallPropertyResultBean;

import okhttp3.Call;

public class TopWyPresenter extends BasePresenter<TopWyContract.TopWyView> {
    private TopWyContract.TopWyModel model;
    public TopWyPresenter(String tag) {
        super(false);
        model = new TopWyModelImpl(tag);
    }
    public void loadContacts(String propertyId ) {
        model.loadContacts(propertyId, new BaseCallback() {
            @Override
            public void onResponse(Object response,int id) {
                // Raw string responses are forwarded to onSuccess, where parsing happens.
                onSuccess((String) response, id);
            }

            @Override
            public void onSuccess(String response,int id) {
                super.onSuccess(response, id);

                // Loading is hidden before parsing, so it is cleared even when the toast branch
                // returns early.
                getView().hideLoading();

                CallPropertyResultBean result = JsonUtils.parseToT(response, CallPropertyResultBean.class);

                // A parse failure, a false state and missing data all end in the same toast, so
                // showContacts only ever receives non-null contacts.
                if (result == null || !result.isState() || result.getData() == null) {
                    ToastUtils.showShort("物业暂未设置");
                    return;
                }

                getView().showContacts(result.getData());
            }
        });
    }

    public void loadProperty() {
        model.loadProperty(new BasePresenter.BaseCallback() {
            @Override
            public void onResponse(Object response,int id) {
                onSuccess((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e,int id) {
                super.onError(call, e,id);
            }

            @Override
            public void onSuccess(String response,int id) {
                super.onSuccess(response, id);
                // The response is parsed into JsonUtils itself, and only its state and message are
                // read.
                JsonUtils result= JsonUtils.parseToT(response,JsonUtils.class);
                // A response that cannot be parsed is dropped without any view call.
                if (result==null){

                    return;
                }
                if (!result.isState()){
                    // An empty message from the server is replaced by a fixed fallback text.
                    getView().showMessage(TextUtils.isEmpty(result.getMsg())?"该小区无云门禁不可邀请":result.getMsg());
                    return;
                }
                getView().openKeyShare();
            }

        });

    }
}
