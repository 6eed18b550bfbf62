package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.OpenRecordsFrag;

import com.dd2007.app.cloudakesu.base.BasePresenter;

/**
 * Presenter for door-open records. It builds its own model from the tag it receives.
 */
public class OpenRecordsPresenter extends BasePresenter<OpenRecordsContract.OpenRecordsView> {

    private OpenRecordsContract.OpenRecordsModel model;

    public OpenRecordsPresenter(String tag) {
        model = new OpenRecordsModelImpl(tag);
    }
}
