/*
 * Sends the paged record query for the logged-in user, using the month and page supplied by the
 * presenter.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.QueryRecord;

import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserBean;

public class QueryRecordModel extends BaseModel implements QueryRecordContract.RecordsModel {
    public QueryRecordModel(String tag) {
        super(tag);
    }

    @Override
    public void requestRecords(String month, int pageNum, BasePresenter<QueryRecordContract.RecordsView>.BaseCallback callback) {
        // Requires a stored user, since its phone number is sent as 'mobile'.
        UserBean userBean = BaseApplication.getUserBean();
        // Pages hold a fixed 10 records, and pageNum is sent as text, so page 2 goes out as "2".
        // The callback receives the raw reply for the presenter to parse.
        getBuilder().url(ApiConfig.ApiGroup.SmartUrls.QUERY_SUPER_OPEN_RECORD)
                .addParams("searchTime", month)
                .addParams("pageNum", pageNum + "")
                .addParams("pageSize", "10")
                .addParams("mobile", userBean.getPhone())
                .build().execute(callback);

    }


}
