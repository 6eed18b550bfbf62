/*
 * Declares the call-records contract: the model fetches one page of records for a property and
 * reports back through a presenter callback, and the view receives the parsed response to display.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.CallRecordsFrag;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.CallRecordsResponse;

public class CallRecordsContract {

    public interface CallRecordsModel {
        void loadCallRecords(String propertyId, int curPage, BasePresenter<CallRecordsView>.BaseCallback callback);

    }

    public interface CallRecordsView extends BaseView {
        void showCallRecords(CallRecordsResponse response);
    }
}
