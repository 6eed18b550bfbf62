/*
 * Declares the activity-notice contract: a data source that loads a page of activities by page
 * number and size, both as strings, or marks one message read, and a view that shows a parsed page
 * and ends the refresh.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.message.activity_inform;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ActivityInformBean;

public class ActivityInformContract {
    interface ActivityInformDataSource{
        void loadActivities(String pageNum, String pageSize, BasePresenter.BaseCallback callback);
        void markRead(String messageId, BasePresenter.BaseCallback callback);
    }

    interface ActivityInformView extends BaseView {
        void finishRefresh();

        void showActivities(ActivityInformBean bean);
    }
}
