/*
 * Sends the request for one page of parking records to a fixed service path under the configured
 * base URL, and the reply goes to the presenter's callback.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord.ParkRecordFrag;

import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;

public class ParkRecordModelImpl extends BaseModel implements ParkRecordContract.ParkRecordModel {
    /**
     * The tag is passed to the base model unchanged.
     */
    public ParkRecordModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void fetchPage(int pageSize, int pageIndex, BasePresenter<ParkRecordContract.ParkRecordView>.BaseCallback callback) {
        // Both numbers are sent as decimal text, so pageSize 20 and pageIndex 2 become "20" and
        // "2".
        requestBuilder()
                .url(com.dd2007.app.cloudakesu.okhttp3.ApiConfig.BASE_URL + "parkplat/cloudParking/app/queryParkingRecords")
                .addParams("pageSize", pageSize + "")
                .addParams("pageIndex", pageIndex + "")
                .build()
                .execute(callback);
    }
}
