/*
 * Declares both sides of the parking-record page flow: the model fetches one page by size and
 * index and reports through a presenter callback, and the view receives the parsed list.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord.ParkRecordFrag;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartCarParkHistory;

import java.util.List;

public class ParkRecordContract {

    public interface ParkRecordModel {
        void fetchPage(int pageSize, int pageIndex, BasePresenter<ParkRecordView>.BaseCallback callback);
    }

    public interface ParkRecordView extends BaseView {
        void showRecords(List<SmartCarParkHistory.DataBean> records);
    }
}
