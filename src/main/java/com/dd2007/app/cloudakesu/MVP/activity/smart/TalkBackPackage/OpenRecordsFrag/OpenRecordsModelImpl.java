package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.OpenRecordsFrag;

import com.dd2007.app.cloudakesu.base.BaseModel;

/**
 * Model for door-open records. The tag is passed to BaseModel unchanged.
 */
public class OpenRecordsModelImpl extends BaseModel implements OpenRecordsContract.OpenRecordsModel {

    public OpenRecordsModelImpl(String tag) {
        super(tag);
    }
}
