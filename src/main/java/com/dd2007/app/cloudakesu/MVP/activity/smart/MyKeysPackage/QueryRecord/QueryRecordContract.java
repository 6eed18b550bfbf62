/*
 * Declares the two sides of the record query. The model sends a request for one month and page
 * number and reports back through a presenter callback. The view receives the parsed response, or
 * null when the server reports failure.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.QueryRecord;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;

public class QueryRecordContract {

    public interface RecordsView extends BaseView {

        void showRecords(SuperOpenRecordResponse responseBody);


    }

    public interface RecordsModel {

        void requestRecords(String month, int pageNum, BasePresenter<RecordsView>.BaseCallback callback);
    }
}
