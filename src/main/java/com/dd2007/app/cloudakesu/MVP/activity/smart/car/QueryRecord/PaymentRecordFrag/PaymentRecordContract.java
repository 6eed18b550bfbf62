/*
 * Declares the model side, which fetches one page of payment records by size and index through a
 * presenter callback, and the view side, which receives the parsed list.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartCarPayHistory;

import java.util.List;

public class PaymentRecordContract {

    public interface PaymentRecordModel {
        void fetchPage(int pageSize, int pageIndex, BasePresenter<PaymentRecordView>.BaseCallback callback);
    }

    public interface PaymentRecordView extends BaseView {
        void showRecords(List<SmartCarPayHistory.DataBean> records);
    }

}
