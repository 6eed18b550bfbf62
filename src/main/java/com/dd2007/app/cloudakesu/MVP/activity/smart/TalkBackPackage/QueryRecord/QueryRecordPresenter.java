package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.QueryRecord;

import com.dd2007.app.cloudakesu.base.BasePresenter;

/**
 * Presenter for the record-query screen. The activity passes its tag.
 */
public class QueryRecordPresenter extends BasePresenter<QueryRecordContract.QueryRecordView> {

    private QueryRecordContract.QueryRecordModel model;

    public QueryRecordPresenter(String tag) {
        model = new QueryRecordModelImpl(tag);
    }
}
