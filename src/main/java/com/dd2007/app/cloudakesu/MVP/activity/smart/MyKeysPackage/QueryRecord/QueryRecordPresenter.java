/*
 * Sits between both record activities and QueryRecordModel. loadRecords forwards the month and
 * page to the model and turns the server's reply into a call on the attached view. The model is
 * built once per presenter, with the tag the activity passes in.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.QueryRecord;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.JsonUtils;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;

import okhttp3.Call;

public class QueryRecordPresenter extends BasePresenter<QueryRecordContract.RecordsView> {
    private QueryRecordContract.RecordsModel model;

    public QueryRecordPresenter(String tag) {
        model = new QueryRecordModel(tag);
    }

    public void loadRecords(final String month, final int currentPage) {
        model.requestRecords(month, currentPage, new BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Loading is hidden before parsing, so the indicator goes away even when the reply
                // cannot be parsed.
                getView().hideLoading();
                SuperOpenRecordResponse responseBody = JsonUtils.parseToT(response, SuperOpenRecordResponse.class);
                // An unparsable reply leaves the view untouched, so the list and pageNum keep
                // their values. A reply whose state is false is passed on as null, which clears
                // the list in QueryRecordNewActivity.
                if (responseBody == null)
                    return;
                if (responseBody.isState()) {
                    getView().showRecords(responseBody);
                } else {
                    getView().showRecords(null);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors get only the base class handling, and the view's showRecords is not
                // called.
                super.onError(call, e, id);
            }
        });
    }


}
