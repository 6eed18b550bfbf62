package com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.JsonUtils;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartCarPayHistory;

import okhttp3.Call;

/**
 * Turns each page response into one view call: the server message when state is false, the records
 * otherwise.
 */
public class PaymentRecordPresenter extends BasePresenter<PaymentRecordContract.PaymentRecordView> {

    private PaymentRecordContract.PaymentRecordModel model;

    public PaymentRecordPresenter(String tag) {
        model = new PaymentRecordModelImpl(tag);
    }

    public void loadPage(int pageSize, int pageIndex) {
        model.fetchPage(pageSize, pageIndex, new BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                // The view may be gone by the time the response arrives; then nothing is shown.
                // Otherwise the progress bar is hidden before parsing, so it is hidden even when
                // the response is then dropped.
                if (getView() == null) return;
                getView().hideLoading();
                SmartCarPayHistory datas = JsonUtils.parseToT(response, SmartCarPayHistory.class);
                // An unparsable response is dropped silently, leaving the list and the load-more
                // state as they were.
                if (datas == null) return;

                // A false state shows the server message and leaves the list untouched.
                if (!datas.isState()) {
                    getView().showMessage(datas.getMsg());
                    return;
                }
                getView().showRecords(datas.getData());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

}
