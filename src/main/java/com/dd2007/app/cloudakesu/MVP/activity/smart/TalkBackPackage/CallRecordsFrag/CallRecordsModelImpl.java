/*
 * Builds and runs the call-records request through the BaseModel request builder, sending the
 * property, the requested page number and a fixed page size of 10. The raw answer goes to the
 * presenter's callback, which parses it.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.CallRecordsFrag;

import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.api.smart.TalkBackUrls;

public class CallRecordsModelImpl extends BaseModel implements CallRecordsContract.CallRecordsModel {
    public CallRecordsModelImpl(String token) {
        super(token);
    }

    @Override
    public void loadCallRecords(String propertyId, int curPage, BasePresenter<CallRecordsContract.CallRecordsView>.BaseCallback callback) {

        getBuilder()
                .url(TalkBackUrls.callRecordsUrl)
                .addParams("propertyId", propertyId)
                .addParams("pageIndex", curPage + "")
                .addParams("pageSize", "10")
                .build()
                .execute(callback);

    }
}
