/*
 * Requests one page of payment records from a fixed service path under the configured base URL,
 * sending page size and page index as text parameters, and leaves the reply to the presenter's
 * callback.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag;

import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;

public class PaymentRecordModelImpl extends BaseModel implements PaymentRecordContract.PaymentRecordModel {
    /**
     * The tag is passed to the base model unchanged.
     */
    public PaymentRecordModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void fetchPage(int pageSize, int pageIndex, BasePresenter<PaymentRecordContract.PaymentRecordView>.BaseCallback callback) {
        // For example, fetchPage(20, 3, callback) sends "20" and "3".
        requestBuilder()
                .url(com.dd2007.app.cloudakesu.okhttp3.ApiConfig.BASE_URL + "parkplat/cloudParking/app/queryParkingDealRecords")
                .addParams("pageSize", pageSize + "")
                .addParams("pageIndex", pageIndex + "")
                .build()
                .execute(callback);
    }
}
