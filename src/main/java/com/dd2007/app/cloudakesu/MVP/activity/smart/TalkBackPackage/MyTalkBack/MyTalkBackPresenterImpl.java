/*
 * Connects the talkback screen to its model. loadTalkBackList hides loading, parses the answer as
 * MyTalkBackZZWResponse, and either passes its data to showZZWList or, when the state is false,
 * shows the server message. loadDeviceList reports progress with LoadingUtils statuses: 0 before
 * the request, 1 when the answer's state is true, and 2 on a failed request or a false state.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import com.dd2007.app.cloudakesu.base.BaseEntity;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;
import com.dd2007.app.cloudakesu.tools.ui.LoadingUtils;

import okhttp3.Call;
import okhttp3.Request;

public class MyTalkBackPresenterImpl extends BasePresenter<MyTalkBackContract.MyTalkBackView> implements MyTalkBackContract.MyTalkBackPresenter {

    private MyTalkBackContract.MyTalkBackModel model;

    public MyTalkBackPresenterImpl(String token) {
        model = new MyTalkBackModelImpl(token);
    }

    public void loadTalkBackList() {
        model.loadTalkBackList(new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onSuccess(String response, int id) {
                super.onSuccess(response, id);
                getView().hideLoading();

                MyTalkBackZZWResponse zzwResponse = BaseEntity.parseToT(response, MyTalkBackZZWResponse.class);
                // An unparseable answer changes nothing on screen, and a false state leaves the
                // house list as it was.
                if (zzwResponse == null) return;
                if (!zzwResponse.isState()) {
                    getView().showMessage(zzwResponse.getMsg());
                    return;
                }

                getView().showZZWList(zzwResponse.getData());
            }
        });
    }

    @Override
    public void loadDeviceList(String intercomId, String houseId) {
        model.loadDeviceList(intercomId, houseId, new BaseCallback() {
            @Override
            public void onBefore(Request request, int id) {
                // Status 0 is shown on the view's context before the request is sent.
                LoadingUtils.showStatus(getView().getContext(), 0);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().showLoading(false);
                LoadingUtils.showStatus(getView().getContext(), 2);
            }

            @Override
            public void onSuccess(String response, int id) {
                super.onSuccess(response, id);
                // Both loading calls run before parsing, so the indicator ends even when the
                // answer can't be parsed, in which case no status follows.
                getView().hideLoading();
                getView().showLoading(false);

                // Only the common state flag is read, so the answer is parsed as the base entity
                // type.
                BaseEntity result = BaseEntity.parseToT(response, BaseEntity.class);
                if (result == null) return;
                if (result.isState()) {
                    LoadingUtils.showStatus(getView().getContext(), 1);
                } else {
                    LoadingUtils.showStatus(getView().getContext(), 2);
                }
            }
        });
    }
}
