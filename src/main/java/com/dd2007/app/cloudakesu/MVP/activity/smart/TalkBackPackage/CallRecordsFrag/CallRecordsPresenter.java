/*
 * Turns each call-records request into a view update: it asks the model for a page and, on
 * success, parses the answer into CallRecordsResponse and hands it to the view. When the server's
 * state is false it hands over null instead, so the view clears its list.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.CallRecordsFrag;

import com.dd2007.app.cloudakesu.base.BaseEntity;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.CallRecordsResponse;

import okhttp3.Call;

public class CallRecordsPresenter extends BasePresenter<CallRecordsContract.CallRecordsView> {

    private CallRecordsContract.CallRecordsModel model;

    public CallRecordsPresenter(String token) {
        model = new CallRecordsModelImpl(token);
    }


    /**
     *  加载呼叫记录
     */
    public void loadCallRecords(String propertyId, int curPage) {
        model.loadCallRecords(propertyId, curPage, new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onSuccess(String response, int id) {
                super.onSuccess(response, id);

                // Loading is hidden before parsing, so it goes away even when the answer can't be
                // parsed.
                getView().hideLoading();

                CallRecordsResponse recordsResponse = BaseEntity.parseToT(response, CallRecordsResponse.class);
                // An unparseable answer leaves the list and the view's pageIndex as they are.
                if (recordsResponse == null) {
                    return;
                }

                if (!recordsResponse.isState()) {
                    getView().showMessage(recordsResponse.getMsg());
                    getView().showCallRecords(null);
                    return;
                }

                getView().showCallRecords(recordsResponse);
            }
        });
    }
}
