/*
 * Connects the activity-notice view to ActivityInformModel. Each request gets a new callback bound
 * to this presenter, and the callback reports back through getView().
 */
package com.dd2007.app.cloudakesu.MVP.fragment.message.activity_inform;

import com.dd2007.app.cloudakesu.base.BasePresenter;

public class ActivityInformPresenter extends BasePresenter<ActivityInformContract.ActivityInformView> {
    private ActivityInformContract.ActivityInformDataSource model;

    public ActivityInformPresenter(String tag) {
        this.model = new ActivityInformModel(tag);
    }

    public void requestActivities(String pageNum, String pageSize) {
        // Loading is hidden before every page request, so getView() must be attached when
        // requestActivities is called.
        getView().hideLoading();
        model.loadActivities(pageNum, pageSize,new ActivityInformPageCallback(this));
    }

    public void markRead(String messageId) {
        model.markRead(messageId, new ActivityInformMarkReadCallback(this));
    }
}
