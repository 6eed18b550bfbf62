/*
 * Sends the activity-notice requests from BaseModel: a page of activities at the given page number
 * and size, or a mark-read call for one message id. Each reply goes to the callback given by the
 * presenter.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.message.activity_inform;

import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;

public class ActivityInformModel extends BaseModel implements ActivityInformContract.ActivityInformDataSource {

    public ActivityInformModel(String tag) {
        super(tag);
    }

    @Override
    public void loadActivities(String pageNum, String pageSize, BasePresenter.BaseCallback callback) {
        // This request uses getBuilder, while markRead below uses requestBuilder. The page number
        // and size arrive as strings and are sent as given.
        getBuilder()
                .url(ApiConfig.ActivityApi.ACTIVITY_INFORM)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .build()
                .execute(callback);
    }

    @Override
    public void markRead(String messageId, BasePresenter.BaseCallback callback) {
        requestBuilder()
                .url(ApiConfig.MessageApi.READ_MESSAGE)
                .addParams("messageId", messageId)
                .build()
                .execute(callback);
    }
}
