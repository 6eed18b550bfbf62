package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.QueryRecord;

import com.dd2007.app.cloudakesu.base.BaseModel;

/**
 * Model for record queries. The tag is passed to BaseModel unchanged.
 */
public class QueryRecordModelImpl extends BaseModel implements QueryRecordContract.QueryRecordModel {

    public QueryRecordModelImpl(String tag) {
        super(tag);
    }
}
